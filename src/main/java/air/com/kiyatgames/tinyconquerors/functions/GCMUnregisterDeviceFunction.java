/*
 * Unregisters the device from GCM on a daemon thread, but only when a registration id is stored
 * and the registrar marks it as registered on the server. In every other case it does nothing. It
 * returns null without waiting for the thread.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

public class GCMUnregisterDeviceFunction implements FREFunction
{
  @Override
  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    
    try
    {
      final Context _context = context.getActivity().getApplicationContext();
      
      String regId = GCMRegistrar.getRegistrationId(_context);
      boolean isRegisteredGCMOnServer = GCMRegistrar.isRegisteredOnServer(_context);
      
      // Both conditions must hold, so an id that is not yet marked on the server is left in place
      // here.
      if ("".equals(regId) == false && isRegisteredGCMOnServer == true) 
      {
        Thread thread = new Thread(){
            public void run(){
              GCMRegistrar.unregister(_context);  
            }
          };
          
        thread.setDaemon(true);
        thread.start();
      }
    }catch(Exception e){
      Log.d(C.TAG, "GCMUnregisterDeviceFunction[1] " + e.getMessage());
    }
    
    return null;
  }

}
