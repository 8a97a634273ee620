/*
 * Drives each extension as the AIR app and Android would, printing every call, its result and the
 * status events it raised. open sets the current context, call invokes a function through
 * AndroidHost, and android runs the service that the step before started. Steps in run rely on
 * registration state and alarms left by earlier steps, so their order matters.
 */
package air.com.kiyatgames.tinyconquerors;

import static air.com.kiyatgames.tinyconquerors.AndroidHost.alarms;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.app;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.notifications;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.runStartedService;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.igaworks.IgawCommon;
import com.selmeno.ads.igaworks.IGAWorksExtension;
import com.selmeno.device.android.DeviceInfoExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: plays the AIR app's part, and Android's, for each extension and prints what comes
 * back. Run it with mvn -q test -Dtest=AirHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	private FREContext context;
	/**
	 * How many of the context's status events are already printed; open resets it with each new
	 * context.
	 */
	private int eventsShown;

	private FREObject call(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append("(");
		for (int i = 0; i < args.length; i++) {
			// Echoes the call as written on the AIR side, quoting strings:
			// call("setRegisteredOnServer", true) prints setRegisteredOnServer(true).
			call.append(i > 0 ? ", " : "").append(args[i] instanceof String ? "\"" + args[i] + "\"" : args[i]);
		}
		FREObject result = AndroidHost.call(context, name, args);
		System.out.println(call + ") -> " + result);
		showEvents();
		return result;
	}

	private void showEvents() {
		while (eventsShown < context.statusEvents.size()) {
			System.out.println("    status event: " + context.statusEvents.get(eventsShown++));
		}
	}

	private void android(String what) throws Exception {
		System.out.println("[Android] " + what);
		// Throws a NullPointerException if no service was started, after runStartedService has
		// waited up to about five seconds.
		runStartedService();
		showEvents();
	}

	private void open(FREExtension extension) {
		context = AndroidHost.context(extension);
		eventsShown = 0;
		System.out.println();
		System.out.println("== " + extension.getClass().getName());
	}

	@Test
	public void run() throws Exception {
		open(new GCMNotificationExtension());
		call("registerDevice");
		android("the push service answers");
		call("setRegisteredOnServer", true);
		// With the flag set, this registerDevice reports the stored id at once and starts no
		// service, so no android step follows it.
		call("registerDevice");

		call("sendLocalNotification", "Attack!", "Your troops are ready", 0, "raid", "army");
		// Each returned id is the group, two underscores and the millisecond time the alarm counts
		// from; the pauses keep the two farm ids, sent in a row, from matching.
		Thread.sleep(2);
		String farmId = call("sendLocalNotification", "Harvest", "The farms are full", 3600, "", "farm").getAsString();
		Thread.sleep(2);
		call("sendLocalNotification", "Harvest", "The mills are full", 7200, "", "farm");
		call("getLocalNotificationNum");
		call("getLocalNotificationNum", "farm");

		// alarms() lists the alarms still scheduled; fire sends the first one's PendingIntent and
		// runs the service it starts.
		ShadowAlarmManager.ScheduledAlarm due = alarms().get(0);
		System.out.println("[Android] the alarm due at " + due.triggerAtTime + " fires");
		AndroidHost.fire(due);
		showEvents();
		for (Notification notification : notifications()) {
			System.out.println("    notification: " + text(notification, "noti_view_title") + " | "
					+ text(notification, "noti_view_time") + " | " + text(notification, "noti_view_text"));
		}
		// The fired alarm no longer counts, so this is one less than before.
		call("getLocalNotificationNum");

		System.out.println("[Android] the device restarts: alarms are lost, then BOOT_COMPLETED");
		AndroidHost.reboot();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
			// The boot handling sets each remaining alarm again, with the trigger time it had
			// before the restart.
			System.out.println("    alarm set again at " + alarm.triggerAtTime + " for " + shadowOf(alarm.operation).getSavedIntent().getAction());
		}

		// Cancels by the id that the second send returned.
		call("cancelLocalNotification", farmId);
		call("cancelAllLocalNotificationsOnGroup", "farm");
		call("cancelAllLocalNotifications");
		call("getLocalNotificationNum");
		call("setNotificationOption", false);
		call("setNotificationOption", true);

		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app(), GCMIntentService.class);
		// Pluses in the pushed text show as spaces in the notification.
		push.putExtra("title", "Raid").putExtra("text", "Your+castle+is+under+attack");
		app().startService(push);
		android("GCM delivers a push message");
		System.out.println("    notification: " + text(notifications().get(notifications().size() - 1), "noti_view_text"));

		Intent error = new Intent("com.google.android.c2dm.intent.REGISTRATION").setClass(app(), GCMIntentService.class);
		app().startService(error.putExtra("error", "SERVICE_NOT_AVAILABLE"));
		android("GCM reports an error");

		// Unregistering starts a service only when the on-server flag is set, and it is still set
		// from the earlier setRegisteredOnServer call.
		call("unregisterDevice");
		android("the push service answers");

		open(new IGAWorksExtension());
		call("startApplication");
		call("startSession");
		call("endSession");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(IgawCommon.TAG)) {
			System.out.println("    IgawCommon: " + item.msg);
		}

		System.out.println("[Android] the device has an Android id and a phone");
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		open(new DeviceInfoExtension());
		call("getAndroidId");
		call("getBuildBrand");
		call("getBuildManufacturer");
		call("getBuildModel");
		call("getDeviceId");
	}
}
