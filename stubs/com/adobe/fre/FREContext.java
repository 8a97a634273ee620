/*
 * Stand-in for the Adobe AIR runtime's FREContext, which no registry serves. The host (AIR, or
 * the example and tests playing its part) gives the context its activity with setActivity, and
 * reads the status events the context dispatched from statusEvents, one "level code" each.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FREContext {
	public final List<String> statusEvents = new CopyOnWriteArrayList<String>();
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/** Resolves "type.name", such as "layout.notification_view", in the app's resources. */
	public int getResourceId(String typeAndName) {
		int dot = typeAndName.indexOf('.');
		return activity.getResources().getIdentifier(typeAndName.substring(dot + 1),
				typeAndName.substring(0, dot), activity.getPackageName());
	}

	public void dispatchStatusEventAsync(String code, String level) {
		// Recorded at once, not dispatched to ActionScript as AIR does.
		statusEvents.add(level + " " + code);
	}
}
