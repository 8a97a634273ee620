/*
 * Native function returning the device ID from the telephony service as a string FREObject. It
 * takes two guarded steps, so a failure in either ends with a null result.
 */
package com.selmeno.device.android.functions;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

public class GetDeviceIdFunction implements FREFunction
{
	  @Override
	  public FREObject call(FREContext context, FREObject[] args) 
	  {
		  TelephonyManager telephonyManager = null;
		  
		  try
		  {
			  telephonyManager = (TelephonyManager) context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		  }
		  catch(Exception exception)
		  {
			  // The [1] and [2] prefixes tell the two failing steps apart in the log.
			  Log.d(C.TAG, "[1] " + exception.getMessage());
		  }

		  // Without a telephony manager there is nothing to query, so null is returned at once.
		  if(telephonyManager == null)
		  {
			  return null;
		  }
		  
		  String deviceId = null;
		  
		  try
		  {
			  deviceId = telephonyManager.getDeviceId();
		  }
		  catch(Exception exception)
		  {
			  Log.d(C.TAG, "[2] " + exception.getMessage());
		  }

		  return C.toFREObject(deviceId);
	 }
}
