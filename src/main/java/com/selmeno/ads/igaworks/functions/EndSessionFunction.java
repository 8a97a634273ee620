/*
 * Native function calling IgawCommon.endSession; its arguments are ignored.
 */
package com.selmeno.ads.igaworks.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.igaworks.IgawCommon;
import com.selmeno.ads.igaworks.C;

public class EndSessionFunction implements FREFunction {
	  @Override
	  public FREObject call(FREContext context, FREObject[] args) {
	    
	    try
	    {
	      IgawCommon.endSession();
	    }
	    catch(Exception exception)
	    {
	      // Failures are only logged at debug level, never reported to the caller.
	      Log.d(C.TAG, "Exceptions:" + exception);
	    }
	    
	    // Null is returned on success and failure alike.
	    return null;
	  }  
}
