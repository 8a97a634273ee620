/*
 * Receives GCM callbacks for the sender ID held in C. Registration, unregistration and errors are
 * forwarded to ActionScript as status events when an extension context exists, and are only logged
 * otherwise. Each incoming message is handed to C.setNotification as a server push.
 */
package air.com.kiyatgames.tinyconquerors;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {
	/**
	 * GCMBaseIntentService needs the sender ID at construction.
	 */
	public GCMIntentService() {
		super(C.getSenderId());
	}

	@Override
	protected void onRegistered(Context context, String regId) {
		if(C.getFREContext() != null){
			C.dispatchStatusEvent(regId, C.LEVEL_REGISTER);
		}else{
			Log.d(C.TAG, "C.FRE_CONTEXT - null");
		}
	}

	@Override
	protected void onUnregistered(Context context, String regId) {
		if(C.getFREContext() != null){
			C.dispatchStatusEvent(regId, C.LEVEL_UNREGISTER);
		}else{
			Log.d(C.TAG, "C.FRE_CONTEXT - null");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d(C.TAG, "Received message");
		C.setNotification(context, intent, C.PUSH_FROM_SERVER);
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {

	}

	@Override
	public void onError(Context context, String errorId) {
		Log.d(C.TAG, "Received error From GCM: error (" + errorId + ").");
		
		if(C.getFREContext() != null){
			C.dispatchStatusEvent(errorId, C.LEVEL_ERROR);
		}else{
			Log.d(C.TAG, "C.FRE_CONTEXT - null");
		}
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.d(C.TAG, "From GCM: recoverable error (" + errorId + ").");
		// Logs the error, then defers to the base class, whose boolean result tells the library
		// whether to retry.
		return super.onRecoverableError(context, errorId);
	}
}
