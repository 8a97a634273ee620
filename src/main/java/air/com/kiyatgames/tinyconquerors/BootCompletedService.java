/*
 * Hands each intent it is started with to C.restoreAlarmsOnBootCompleted, passing this service as
 * the Context.
 */
package air.com.kiyatgames.tinyconquerors;

import android.app.IntentService;
import android.content.Intent;

public class BootCompletedService extends IntentService {
	public BootCompletedService() {
		super("BootCompletedService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		C.restoreAlarmsOnBootCompleted(this);
	}
}
