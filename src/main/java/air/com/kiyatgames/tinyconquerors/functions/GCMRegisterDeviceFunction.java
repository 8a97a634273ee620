/*
 * Lets the AIR side start GCM registration. With no stored registration id it registers using
 * C.getSenderId(). If an id exists but is not marked as registered on the server, it unregisters
 * instead. Otherwise it passes the stored id to C.dispatchStatusEvent with C.LEVEL_REGISTER.
 * Register and unregister run on daemon threads, and the function returns null without waiting for
 * them.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

public class GCMRegisterDeviceFunction implements FREFunction
{
  @Override
  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    
    try
    {
      final Context _context = context.getActivity().getApplicationContext();
      String regId = GCMRegistrar.getRegistrationId(_context);
      // The registrar gives an empty string when the device holds no registration, so this branch
      // is the first-time case.
      if ("".equals(regId))
      {
        // 처음 등록
        // register
        Thread thread = new Thread()
          {
            public void run()
            {
              GCMRegistrar.register(_context, C.getSenderId());
            }
          };
          
        // Daemon, so a pending registration thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
      }
      else
      {
        // 이미 등록된 상태
        
        if (! GCMRegistrar.isRegisteredOnServer(_context))
        {
          // unregister
          Thread thread = new Thread()
            {
              public void run()
              {
                GCMRegistrar.unregister(_context);
              }
            };
            
          thread.setDaemon(true);
          thread.start();
        }
        else
          C.dispatchStatusEvent(regId, C.LEVEL_REGISTER);
      }
    }catch(Exception e){
      // Any exception here, such as a missing activity, is only logged, and the caller still gets
      // null.
      Log.d(C.TAG, "GCMRegisterDeviceFunction[1] " + e);
    }
    
    return null;
  }
}
