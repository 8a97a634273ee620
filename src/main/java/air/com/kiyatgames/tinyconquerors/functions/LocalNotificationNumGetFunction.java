/*
 * Returns the count from C.getLocalNotificationNum for the group named by an optional first
 * argument. With no argument, or one that cannot be read, groupId stays null and is passed on as
 * null. It returns null only if counting throws.
 */
package air.com.kiyatgames.tinyconquerors.functions;

import air.com.kiyatgames.tinyconquerors.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

// 특정 그룹내의 예약된 LocalNotification 수 반환하기
public class LocalNotificationNumGetFunction implements FREFunction
{
  public FREObject call(FREContext context, FREObject[] args)
  {
    C.setFREContext(context);
    FREObject freInt = null;
    
    String groupId = null;
    
    try
    {
      // arguments가 1개 또는 0개로 둘 다 허용되기 때문에 조건 처리
      if(args.length > 0)
        groupId = args[0].getAsString();
    }catch(Exception e){
      // Unlike the cancel functions, a bad argument does not end the call, and the count is still
      // taken with a null group.
      Log.d(C.TAG, "LocalNotificationNumGetFunction[1] " + e.getMessage());
    }
    
    try
    {
      Context _context = context.getActivity().getApplicationContext();
      int num = C.getLocalNotificationNum(_context, groupId);
      
      freInt = FREObject.newObject(num);
    }catch(Exception e){
      Log.d(C.TAG, "LocalNotificationNumGetFunction[2] " + e.getMessage());
    }
    
    return freInt;
  }

}
