/*
 * Holds the log tag and a helper turning Java strings into FREObjects for the native functions.
 */
package com.selmeno.device.android;

import android.text.TextUtils;

import com.adobe.fre.FREObject;

public class C
{
	public static final String TAG = "DeviceInfoAPI";
	
	public static FREObject toFREObject(String value)
	{
		FREObject o = null;
		
		// Null or empty input, or a failed newObject call, yields null.
		if(TextUtils.isEmpty(value)==false)
		{
			try
			{
				 o = FREObject.newObject(value);
			} catch (Exception e){}
		}
		
		return o;
	}
}
