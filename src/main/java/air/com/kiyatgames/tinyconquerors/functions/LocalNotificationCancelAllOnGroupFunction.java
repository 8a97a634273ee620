/*
 * Cancels every local notification in the group named by the first argument, through
 * C.cancelAllLocalNotificationsOnGroup. It returns true on success. It returns null if the
 * argument cannot be read or if cancelling throws.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

// 특정 그룹내의 모든 LocalNotification 중단하기
public class LocalNotificationCancelAllOnGroupFunction implements FREFunction
{
  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    FREObject freBool = null;
    
    String groupId = null;
    
    try
    {
      groupId = args[0].getAsString();
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationCancelAllOnGroupFunction[1] " + e.getMessage());
      // Returning here means nothing is cancelled when the group id cannot be read.
      return null;
    }
    
    try
    {
      Context _context = context.getActivity().getApplicationContext();
      C.cancelAllLocalNotificationsOnGroup(_context, groupId);
  
      freBool = FREObject.newObject(true);
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationCancelAllOnGroupFunction[2] " + e.getMessage());
    }
    
    return freBool;
  }
}
