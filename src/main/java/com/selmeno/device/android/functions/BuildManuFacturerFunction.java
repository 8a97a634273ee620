/*
 * Native function returning Build.MANUFACTURER as a string FREObject; arguments are ignored.
 */
package com.selmeno.device.android.functions;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

/**
 * @see android.os.Build#MANUFACTURER
 */
public class BuildManuFacturerFunction implements FREFunction
{
	  @Override
	  public FREObject call(FREContext context, FREObject[] args) 
	  {
		  String s = null;
		  
		  try
		  {
			  s = Build.MANUFACTURER;
		  }
		  catch(Exception exception)
		  {
			  // On failure s stays null, which C.toFREObject turns into a null result.
			  Log.d(C.TAG, exception.getMessage());
		  }
		  
		  // An empty manufacturer string also comes back as null.
		  return C.toFREObject(s);
	 }
}
