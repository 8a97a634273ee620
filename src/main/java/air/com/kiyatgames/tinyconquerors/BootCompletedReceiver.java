/*
 * Forwards any broadcast it receives to BootCompletedService by retargeting the same intent and
 * starting that service.
 */
package air.com.kiyatgames.tinyconquerors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.setClass(context, BootCompletedService.class);
		context.startService(intent);
	}
}
