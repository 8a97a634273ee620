/*
 * Native function passing the context's activity to IgawCommon.startSession; its arguments are
 * ignored.
 */
package com.selmeno.ads.igaworks.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.igaworks.IgawCommon;
import com.selmeno.ads.igaworks.C;

public class StartSessionFunction implements FREFunction {

	  @Override
	  public FREObject call(FREContext context, FREObject[] args) {

		    try
		    {
		      IgawCommon.startSession(context.getActivity());
		    }
		    catch(Exception exception)
		    {
		      // Failures are only logged at debug level, never reported to the caller.
		      Log.d(C.TAG, "Exceptions:" + exception);
		    }
		    
		    // Always returns null.
		    return null;
	  }
}
