/*
 * Native function returning Build.BRAND as a string FREObject, or null when it is empty or
 * unavailable.
 */
package com.selmeno.device.android.functions;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

public class BuildBrandFunction implements FREFunction
{
	  @Override
	  public FREObject call(FREContext context, FREObject[] args) 
	  {
		  String s = null;
		  
		  try
		  {
			  s = Build.BRAND;
		  }
		  catch(Exception exception)
		  {
		      // On failure s stays null, so the result is null.
		      Log.d(C.TAG, exception.getMessage());
		  }
		  
		  return C.toFREObject(s);
	 }
}
