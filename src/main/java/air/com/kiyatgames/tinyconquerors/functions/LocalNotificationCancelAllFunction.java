/*
 * Cancels all local notifications through C.cancelAllLocalNotifications with the application
 * context. The caller gets true on success, and null when an exception is logged instead.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LocalNotificationCancelAllFunction implements FREFunction
{
  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    FREObject freBool = null;
    
    try
    {
      Context _context = context.getActivity().getApplicationContext();
      C.cancelAllLocalNotifications(_context);
  
      freBool = FREObject.newObject(true);
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationCancelAllFunction[1] " + e.getMessage());
    }
    
    return freBool;
  }
}
