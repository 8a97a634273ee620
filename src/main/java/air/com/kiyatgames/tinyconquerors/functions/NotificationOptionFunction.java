/*
 * Passes the boolean first argument, the notify-on-foreground option, to C.setNotificationOption
 * and logs it. A bad argument is only logged, and the call always returns null.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NotificationOptionFunction implements FREFunction
{
  @Override
  public FREObject call(FREContext context, FREObject[] args)
  {
    try
    {
      boolean notifiedOnForeground = args[0].getAsBool();

      
      C.setNotificationOption(notifiedOnForeground);
      
      Log.d(C.TAG, "notifiedOnForeground = " + notifiedOnForeground);
      
    }catch(Exception e){
      Log.d(C.TAG, "NotificationOptionFunction[2] " + e.getMessage());
    }
    
    return null;
  }
}
