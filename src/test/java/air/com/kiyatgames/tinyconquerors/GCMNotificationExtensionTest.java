/*
 * Tests the notification extension through AndroidHost. It checks function results, the status
 * events the context records, the alarms and notifications held by Robolectric's shadows, and the
 * registration id the GCM stub stores. send, count and register wrap the common calls; any call or
 * intent that starts a service is followed by runStartedService before its effects are checked.
 */
package air.com.kiyatgames.tinyconquerors;

import static air.com.kiyatgames.tinyconquerors.AndroidHost.alarms;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.app;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.call;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.fire;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.notifications;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.runStartedService;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GCMNotificationExtensionTest {
	private FREContext context;

	@Before
	public void setUp() {
		// Turned back on before each test, because optionFalseShowsNothingWhileTheAppIsInFront
		// turns it off.
		C.setNotificationOption(true);
		context = AndroidHost.context(new GCMNotificationExtension());
	}

	private String lastEvent() {
		return context.statusEvents.get(context.statusEvents.size() - 1);
	}

	/**
	 * Every local notification here has the same text and info; only the title, the delay in
	 * seconds and the group vary.
	 */
	private FREObject send(String title, int seconds, String groupId) {
		return call(context, "sendLocalNotification", title, "Troops are ready", seconds, "info", groupId);
	}

	/**
	 * No argument counts every pending notification; one group id counts just that group.
	 */
	private int count(Object... groupId) {
		return call(context, "getLocalNotificationNum", groupId).getAsInt();
	}

	/**
	 * The id is stored only once the started REGISTRATION service has run, so runStartedService
	 * must come before reading it.
	 */
	private String register() throws Exception {
		call(context, "registerDevice");
		runStartedService();
		String regId = GCMRegistrar.getRegistrationId(app());
		assertEquals("register " + regId, lastEvent());
		return regId;
	}

	@Test
	public void registerDeviceIssuesAnIdThenReportsItAtOnceWhenOnServer() throws Exception {
		String regId = register();
		assertTrue(regId.length() > 0);

		call(context, "setRegisteredOnServer", true);
		call(context, "registerDevice");
		// Still two events and no started service: with the flag set, the stored id is reported at
		// once.
		assertEquals(2, context.statusEvents.size());
		assertEquals("register " + regId, lastEvent());
		assertNull(shadowOf(app()).peekNextStartedService());
	}

	@Test
	public void registerDeviceUnregistersAnIdNotOnServer() throws Exception {
		String regId = register();
		// Without setRegisteredOnServer, a second registerDevice unregisters the id, leaving an
		// empty string stored.
		call(context, "registerDevice");
		runStartedService();
		assertEquals("unregister " + regId, lastEvent());
		assertEquals("", GCMRegistrar.getRegistrationId(app()));
	}

	@Test
	public void unregisterDeviceOnlyWhenOnServer() throws Exception {
		String regId = register();
		// Ignored while the flag is off, so the id stays stored.
		call(context, "unregisterDevice");
		assertEquals(regId, GCMRegistrar.getRegistrationId(app()));

		call(context, "setRegisteredOnServer", true);
		call(context, "unregisterDevice");
		runStartedService();
		assertEquals("unregister " + regId, lastEvent());
	}

	@Test
	public void sentLocalNotificationIsShownWhenDueThenRemoved() throws Exception {
		String alarmId = send("Attack!", 90, "g1").getAsString();
		assertTrue(alarmId, alarmId.matches("g1__\\d+"));
		// The id's number plus the delay gives the trigger time: a suffix of 1000 with 90 seconds
		// gives 91000.
		assertEquals(Long.parseLong(alarmId.substring(4)) + 90000, alarms().get(0).triggerAtTime);
		assertEquals(1, count());

		fire(alarms().get(0));
		// The title shown is the app's name; the sent title appears only in the status event.
		assertEquals("Tiny Conquerors", text(notifications().get(0), "noti_view_title"));
		assertEquals("Troops are ready", text(notifications().get(0), "noti_view_text"));
		assertTrue(lastEvent(), lastEvent().startsWith("message {\"title\":\"Attack!\",\"text\":\"Troops are ready\","));
		// In these tests type is 1 for local notifications and 0 for pushes; state is 2 here, with
		// a notification shown, and 1 in the option test, where none is shown.
		assertTrue(lastEvent(), lastEvent().endsWith("\"info\":\"info\",\"type\":\"1\",\"state\":\"2\"}"));
		assertEquals(0, count());
	}

	@Test
	public void notificationTimeIsTheLocalTimeWithDaylightSaving() throws Exception {
		// A zone whose offset in force, an hour of it daylight saving, makes it noon now.
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int month = utc.get(Calendar.MONTH);
		// Example: at 09:40 UTC the offset is 3 hours; the raw offset is 2 and daylight saving
		// adds the third, so local time is 12:40.
		int offset = (12 - utc.get(Calendar.HOUR_OF_DAY)) * 3600000;
		// A day-of-week of 0 makes the start and end exact dates, the 1st of last month and the
		// 28th of next, so today always falls inside; in December and January the range crosses
		// the year's end.
		TimeZone.setDefault(new SimpleTimeZone(offset - 3600000, "Noon",
				(month + 11) % 12, 1, 0, 0, (month + 1) % 12, 28, 0, 0));

		send("Attack!", 0, "g1");
		fire(alarms().get(0));
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		// Noon shows as 12 PM; the minute is read right after firing so it matches the time shown.
		assertEquals(String.format("12:%02d PM", minute), text(notifications().get(0), "noti_view_time"));
	}

	@Test
	public void sendLocalNotificationRejectsEmptyTitleAndNegativeSeconds() throws Exception {
		// Rejected input gives a null result and schedules nothing.
		assertNull(send("", 90, "g1"));
		assertNull(send("Attack!", -1, "g1"));
		assertEquals(0, count());
	}

	@Test
	public void cancelLocalNotificationCancelsThatAlarmOnly() throws Exception {
		String first = send("Attack!", 90, "g1").getAsString();
		send("Defend!", 90, "g1");
		assertTrue(call(context, "cancelLocalNotification", first).getAsBool());
		assertEquals(1, count());
		assertEquals(1, alarms().size());
		assertNull(call(context, "cancelLocalNotification", ""));
	}

	@Test
	public void cancelAllLocalNotificationsCancelsEveryAlarm() throws Exception {
		send("Attack!", 90, "g1");
		send("Defend!", 90, "g2");
		assertTrue(call(context, "cancelAllLocalNotifications").getAsBool());
		assertEquals(0, count());
		assertEquals(0, alarms().size());
	}

	@Test
	public void groupCallsCountAndCancelOnlyThatGroup() throws Exception {
		send("Attack!", 90, "g1");
		send("Defend!", 90, "g1");
		send("Build!", 90, "g2");
		assertEquals(3, count());
		assertEquals(2, count("g1"));

		assertTrue(call(context, "cancelAllLocalNotificationsOnGroup", "g1").getAsBool());
		assertEquals(1, count());
		assertEquals(1, alarms().size());
	}

	@Test
	public void optionFalseShowsNothingWhileTheAppIsInFront() throws Exception {
		// A running task topped by AppEntry makes the app count as in front.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app(), AppEntry.class);
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		call(context, "setNotificationOption", false);

		send("Attack!", 0, "g1");
		fire(alarms().get(0));
		assertEquals(0, notifications().size());
		// The alarm still reports its message, with state 1, and leaves the count, though no
		// notification was shown.
		assertTrue(lastEvent(), lastEvent().endsWith("\"type\":\"1\",\"state\":\"1\"}"));
		assertEquals(0, count());
	}

	@Test
	public void pushMessageIsShownAndReported() throws Exception {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		push.setClass(app(), GCMIntentService.class);
		push.putExtra("title", "Raid");
		push.putExtra("text", "Your+castle+is+under+attack");
		app().startService(push);
		runStartedService();

		assertEquals("Your castle is under attack", text(notifications().get(0), "noti_view_text"));
		assertTrue(lastEvent(), lastEvent().startsWith("message {\"title\":\"Raid\""));
		assertTrue(lastEvent(), lastEvent().contains("\"type\":\"0\""));
	}

	@Test
	public void gcmErrorIsReported() throws Exception {
		// An error extra on a REGISTRATION intent goes to onError before any other extra is looked
		// at.
		Intent error = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		error.setClass(app(), GCMIntentService.class);
		error.putExtra("error", "SERVICE_NOT_AVAILABLE");
		app().startService(error);
		runStartedService();
		assertEquals("error SERVICE_NOT_AVAILABLE", lastEvent());
	}

	@Test
	public void bootCompletedSetsEveryStoredAlarmAgain() throws Exception {
		send("Attack!", 90, "g1");
		send("Defend!", 3600, "g2");
		long[] times = { alarms().get(0).triggerAtTime, alarms().get(1).triggerAtTime };
		// reboot cancels every alarm before broadcasting BOOT_COMPLETED, so these alarms were set
		// again by the boot handling, at the stored times rather than times counted from now.
		AndroidHost.reboot();
		assertEquals(2, alarms().size());
		assertEquals(times[0], alarms().get(0).triggerAtTime);
		assertEquals(times[1], alarms().get(1).triggerAtTime);
	}
}
