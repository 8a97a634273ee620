/*
 * Stores the boolean first argument as the GCM registrar's registered-on-server flag, which the
 * register and unregister functions read to pick their branch.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

public class GCMSetRegisteredOnServerFunction implements FREFunction
{

  @Override
  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    
    try
    {
      Context _context = context.getActivity().getApplicationContext();
      
      // A missing or non-boolean first argument throws here and is only logged, so the flag keeps
      // its old value.
      boolean state = args[0].getAsBool();
      GCMRegistrar.setRegisteredOnServer(_context, state);  
    }catch(Exception e){
      Log.d(C.TAG, "GCMSetRegisteredOnServerFunction[1] " + e.getMessage());
    }
    
    return null;
  }

}
