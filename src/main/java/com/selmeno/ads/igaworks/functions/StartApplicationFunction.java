/*
 * Native function passing the context's activity to IgawCommon.startApplication, ignoring its
 * arguments.
 */
package com.selmeno.ads.igaworks.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.igaworks.IgawCommon;
import com.selmeno.ads.igaworks.C;

public class StartApplicationFunction implements FREFunction {
	  @Override
	  public FREObject call(FREContext context, FREObject[] args) {
	    
	    try
	    {
	      // Any exception, including one from getActivity, is caught and logged.
	      IgawCommon.startApplication(context.getActivity());
	    }
	    catch(Exception exception)
	    {
	      Log.d(C.TAG, "Exceptions:" + exception);
	    }
	    
	    // Null is returned on success and failure alike.
	    return null;
	  }

	  
}
