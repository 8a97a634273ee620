/*
 * Redirects each alarm broadcast to LocalNotificationService by setting the target class on the
 * same intent, so its action, which is the alarm ID, and its extras go with it.
 */
package air.com.kiyatgames.tinyconquerors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNotificationReceiver extends BroadcastReceiver {
	public LocalNotificationReceiver(){
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.setClass(context, LocalNotificationService.class);
		context.startService(intent);
	}
}
