/*
 * Native function returning the Android ID read from the secure settings, as a string FREObject or
 * null.
 */
package com.selmeno.device.android.functions;

import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

/**
 * 
 * @see android.provider.Settings.Secure#ANDROID_ID
 *
 */
public class AndroidIdFunction implements FREFunction
{
	  @Override
	  public FREObject call(FREContext context, FREObject[] args) 
	  {
		  String s = null;
		  
		  try
		  {
			  // The activity's application context supplies the content resolver; any exception in
			  // this chain leaves s null.
			  s = Settings.Secure.getString(context.getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		  }
		  catch(Exception exception)
		  {
		      Log.d(C.TAG, exception.getMessage());
		  }
		  // A null or empty ID becomes a null result.
		  return C.toFREObject(s);
	 }
}
