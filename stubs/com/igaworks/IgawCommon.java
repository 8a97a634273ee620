/*
 * Plain stand-in for IGAWorks' analytics SDK, which no registry serves: each call is only logged
 * under its own tag, with no network.
 */
package com.igaworks;

import android.app.Activity;
import android.util.Log;

public class IgawCommon {
	public static final String TAG = "IgawCommon";

	public static void startApplication(Activity activity) {
		Log.d(TAG, "startApplication " + activity.getClass().getName());
	}

	public static void startSession(Activity activity) {
		Log.d(TAG, "startSession " + activity.getClass().getName());
	}

	public static void endSession() {
		Log.d(TAG, "endSession");
	}
}
