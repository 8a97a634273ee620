/*
 * Stand-in for Google's push service: it issues a new unique registration id, or takes one back,
 * and delivers the answer as GCM does, a REGISTRATION intent started on the app's
 * <package>.GCMIntentService.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

final class PushServiceStandIn {
	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private PushServiceStandIn() {
	}

	static void register(Context context) {
		deliver(context, "registration_id", "APA91-" + UUID.randomUUID());
	}

	static void unregister(Context context) {
		deliver(context, "unregistered", context.getPackageName());
	}

	private static void deliver(Context context, String key, String value) {
		Intent intent = new Intent(ACTION_REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		intent.putExtra(key, value);
		context.startService(intent);
	}
}
