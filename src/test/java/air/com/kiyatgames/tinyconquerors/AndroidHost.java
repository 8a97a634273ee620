package air.com.kiyatgames.tinyconquerors;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Plays AIR's and Android's parts for the example and the tests: creates contexts, calls their
 * functions, fires alarms, delivers broadcasts and runs the services the app starts.
 */
public final class AndroidHost {
	private AndroidHost() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** What AIR does: creates the extension's context and hands it the app's entry activity. */
	public static FREContext context(FREExtension extension) {
		FREContext context = extension.createContext("");
		// Set before any function runs, because functions use it; IgawCommon logs this activity's
		// class.
		context.setActivity(Robolectric.buildActivity(AppEntry.class).setup().get());
		return context;
	}

	/**
	 * Only Integer, Boolean and String are mapped. Any other type fails the String cast, and null
	 * becomes an FREObject that holds null.
	 */
	public static FREObject call(FREContext context, String name, Object... args) {
		FREObject[] freArgs = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof Integer) {
				freArgs[i] = FREObject.newObject((Integer) args[i]);
			} else if (args[i] instanceof Boolean) {
				freArgs[i] = FREObject.newObject((Boolean) args[i]);
			} else {
				freArgs[i] = FREObject.newObject((String) args[i]);
			}
		}
		// A name that is not in the map throws NullPointerException here.
		return context.getFunctions().get(name).call(context, freArgs);
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
	}

	public static List<ScheduledAlarm> alarms() {
		return shadowOf(alarmManager()).getScheduledAlarms();
	}

	/** What AlarmManager does when the alarm is due: takes it off and sends its PendingIntent. */
	public static void fire(ScheduledAlarm alarm) throws Exception {
		shadowOf(alarmManager()).fireAlarm(alarm);
		// Idling runs what the firing posted to the main thread. Robolectric runs no started
		// service itself, so the next one is run by hand.
		shadowOf(Looper.getMainLooper()).idle();
		runStartedService();
	}

	/** What a restart does: every alarm is lost, then BOOT_COMPLETED is broadcast. */
	public static void reboot() throws Exception {
		for (ScheduledAlarm alarm : alarms()) {
			alarmManager().cancel(alarm.operation);
		}
		// The receiver runs only once the main looper is idled; the service it starts runs after
		// that.
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		runStartedService();
	}

	/** Runs the next service the app started, waiting for one started from a thread. */
	public static void runStartedService() throws Exception {
		Intent intent = shadowOf(app()).getNextStartedService();
		// Polls up to 100 × 50 ms = 5 s for a service started from another thread. If none
		// arrives, intent stays null and the next line throws.
		for (int i = 0; intent == null && i < 100; i++) {
			Thread.sleep(50);
			intent = shadowOf(app()).getNextStartedService();
		}
		// Only IntentService subclasses can be run this way.
		Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
		IntentService service = Robolectric.buildService(type, intent).create().get();
		// onHandleIntent is protected, so reflection calls it directly on this thread instead of
		// IntentService's worker thread.
		Method onHandleIntent = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
		onHandleIntent.setAccessible(true);
		onHandleIntent.invoke(service, intent);
	}

	public static List<Notification> notifications() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** The text the notification's custom layout shows in the view with that id. */
	public static String text(Notification notification, String idName) {
		// The RemoteViews are inflated into a throwaway parent only to read the text; an id
		// missing from the layout throws NullPointerException.
		FrameLayout parent = new FrameLayout(app());
		TextView view = (TextView) notification.contentView.apply(app(), parent)
				.findViewById(app().getResources().getIdentifier(idName, "id", app().getPackageName()));
		return view.getText().toString();
	}
}
