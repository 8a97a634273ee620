/*
 * Native function returning Build.MODEL as a string FREObject, ignoring its arguments.
 */
package com.selmeno.device.android.functions;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

/**
 * @see android.os.Build#MODEL 
 */
public class BuildModelFunction implements FREFunction 
{
	  @Override
	  public FREObject call(FREContext context, FREObject[] args) 
	  {
		  String s = null;
		  
		  try
		  {
			  s = Build.MODEL;
		  }
		  catch(Exception exception)
		  {
		      // On failure s stays null, which C.toFREObject turns into a null result.
		      Log.d(C.TAG, exception.getMessage());
		  }
		  
		  // An empty model string also comes back as null.
		  return C.toFREObject(s);
	 }
}
