/*
 * Small working replacement for Google's GCM client helper library, which no registry serves.
 * The registration id and the on-server flag live in the app's SharedPreferences; register and
 * unregister go to PushServiceStandIn, which answers the way Google's push service does.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {
	private static final String PREFS = "com.google.android.gcm";
	private static final String KEY_REG_ID = "regId";
	private static final String KEY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		// senderIds are ignored here; the real library sends them to the push service.
		PushServiceStandIn.register(context);
	}

	public static void unregister(Context context) {
		PushServiceStandIn.unregister(context);
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY_REG_ID, "");
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean(KEY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
	}

	/** Stores a new id, or clears it with "": the server knows neither yet. */
	static void setRegistrationId(Context context, String regId) {
		prefs(context).edit().putString(KEY_REG_ID, regId).putBoolean(KEY_ON_SERVER, false).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
