/*
 * Schedules a local notification from five arguments: title, text, delay in seconds, info and
 * group id. It builds an alarm id from the group and a registration time, saves the details with
 * C.saveAlarmInfo, and sets a wake-up alarm for the intent from C.getLocalNotificationIntent. The
 * alarm id is returned, and the cancel function takes that id later.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

// LocalNotification 사용하기
public class LocalNotificationSendFunction implements FREFunction
{
  // The last registration time handed out, so that each call gets a later one.
  private static long lastRegTime = 0;

  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    // This line is outside the try, so a missing activity throws out of call instead of being
    // logged.
    Context _context = context.getActivity().getApplicationContext();
    FREObject freString = null;
    
    String title = null;
    String text = null;
    int seconds = -1;
    String info = null;
    String groupId = null;
    
    try
    {
      title = args[0].getAsString();
      text = args[1].getAsString();
      seconds = args[2].getAsInt();
      info = args[3].getAsString();
      groupId = args[4].getAsString();
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationSendFunction[1] " + e.getMessage());
      return null;
    }
    
    // An empty title or text, or a negative delay, rejects the call. Zero seconds is allowed and
    // sets the alarm for the registration time itself.
    if(TextUtils.isEmpty(title) == true || TextUtils.isEmpty(text) == true || seconds < 0)
    {
      Log.d(C.TAG, "LocalNotificationSendFunction[2] 파라미터 값이 잘못됨");
      return null;
    }
    
    // Null info or group become empty strings before they are saved and joined. An empty group
    // gives an id that begins with the delimiter.
    if(info == null) info = "";
    if(groupId == null) groupId = "";
    
    try
    {
      // Alram(특정시간에 Intent 보내기)를 생성한다.
      long regTime = Math.max(System.currentTimeMillis(), lastRegTime + 1);
      lastRegTime = regTime;
      // For example, group "g" at 1000 ms gives "g__1000". A call in the same millisecond as the
      // last one takes the next millisecond, so ids stay distinct.
      String alarmID = (groupId + C.GROUP_DELIMITER + regTime);
    
      // The 1000L literal makes the product a long, so large second counts do not overflow int.
      // For example, regTime 1000 and 5 seconds give a triggerTime of 6000.
      long triggerTime = regTime + seconds * 1000L;	
      C.saveAlarmInfo(_context, alarmID, C.getNotificationString(title, text, info, triggerTime));

      Intent intent = C.getLocalNotificationIntent(_context, alarmID, title, text, info);
      
      // Pending intents match when their intents agree on action, data, type, component and
      // categories, with extras ignored. Every call uses request code 0, so FLAG_UPDATE_CURRENT
      // overwrites the extras of a matching one rather than adding another.
      PendingIntent sender = PendingIntent.getBroadcast(_context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      AlarmManager am = (AlarmManager)_context.getSystemService(Context.ALARM_SERVICE);
      // RTC_WAKEUP reads triggerTime as wall-clock time, which fits because it is built from
      // System.currentTimeMillis, and it wakes the device to deliver the alarm.
      am.set(AlarmManager.RTC_WAKEUP, triggerTime, sender); 
      
      freString = FREObject.newObject(alarmID);
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationSendFunction[3] " + e.getMessage());
    }
    
    return freString;
  }
}
