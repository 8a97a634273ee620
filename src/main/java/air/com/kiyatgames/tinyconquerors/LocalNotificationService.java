/*
 * Passes each intent it is started with to C.setNotification, along with this service and
 * C.PUSH_FROM_LOCAL.
 */
package air.com.kiyatgames.tinyconquerors;

import android.app.IntentService;
import android.content.Intent;

public class LocalNotificationService extends IntentService {
	public LocalNotificationService() {
		super("LocalNotificationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		C.setNotification(this, intent, C.PUSH_FROM_LOCAL);
	}
}
