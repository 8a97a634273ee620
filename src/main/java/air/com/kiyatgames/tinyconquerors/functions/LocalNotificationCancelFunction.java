/*
 * Cancels one scheduled local notification, named by the alarm id that
 * LocalNotificationSendFunction returns. It returns true on success. It returns null when the
 * argument is unreadable, null or empty, or when cancelling throws.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

// LocalNotification 사용 중단하기
public class LocalNotificationCancelFunction implements FREFunction
{
  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    
    FREObject freBool = null;
    
    String alarmID = null;
    
    try
    {
      alarmID = args[0].getAsString();
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationCancelFunction[1] " + e.getMessage());
      return null;
    }
    
    // TextUtils.isEmpty is true for both null and "", so no empty id reaches
    // C.cancelLocalNotification.
    if(TextUtils.isEmpty(alarmID) == true)
    {
      Log.d(C.TAG, "LocalNotificationCancelFunction[2] alarmID - isEmpty");
      return null;
    }
    
    try
    {
      Context _context = context.getActivity().getApplicationContext();
      C.cancelLocalNotification(_context, alarmID);
  
      freBool = FREObject.newObject(true);
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationCancelFunction[3] " + e.getMessage());
    }
    
    return freBool;
  }
}
