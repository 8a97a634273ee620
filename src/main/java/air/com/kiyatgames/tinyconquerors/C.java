/*
 * Holds the shared state and helpers for push and local notifications: the AIR extension context
 * used to send status events to ActionScript, the foreground-display option and a running
 * notification ID. setNotification turns an intent's URL-encoded extras into a JSON status event
 * when a context is set. It then posts a system notification unless the app is in front and the
 * option is off. Local notifications are alarms whose ID is both the intent action and a key in
 * the LocalNotificationPrefs store. The stored value packs title, text, info and trigger time, and
 * cancelling, counting, group matching and reboot restore all work from that store.
 */
package air.com.kiyatgames.tinyconquerors;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.adobe.fre.FREContext;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class C {
	/* Constants */
	public static final String TAG = "GCMTinyConquerors";
	public static final String VER = "1.1";
	public static final String AIR_APP_NAME = "Tiny Conquerors";
	public static final String AIR_APP_PACKAGE_NAME = "air.com.kiyatgames.tinyconquerors";
	/**
	 * Separates a group ID from the rest of an alarm ID; group queries match the prefix groupID +
	 * "__", so group "daily" matches "daily__1" but not "daily2__1".
	 */
	public static final String GROUP_DELIMITER = "__";
	
	/**
	 * Extra holding an alarm's trigger time; only intents rebuilt from stored alarm info carry it.
	 */
	public static final String KEY_TIME_IN_MILLIS = "timeInMillis";
	/**
	 * Extra keys read by setNotification; local alarm intents are built with the same keys, so
	 * server and local pushes go through one decoding path.
	 */
	public static final String KEY_APP_NAME = "appName";
	public static final String KEY_APP_TITLE = "title";
	public static final String KEY_APP_TEXT = "text";
	public static final String KEY_APP_INFO = "info";
	  
	/**
	 * Levels sent with dispatchStatusEvent: register and unregister carry the registration ID as
	 * the code, error the error ID, and message a JSON payload.
	 */
	public static final String LEVEL_REGISTER = "register";
	public static final String LEVEL_UNREGISTER = "unregister";
	public static final String LEVEL_ERROR = "error";
	public static final String LEVEL_MESSAGE = "message";
	
	/**
	 * pushType values; the number is written into the JSON "type" field, and PUSH_FROM_LOCAL also
	 * deletes the stored alarm info once the alarm fires.
	 */
	public static final int PUSH_FROM_SERVER = 0;
	public static final int PUSH_FROM_LOCAL = 1;
	
	/**
	 * Post-incremented for each posted notification so they don't replace one another; being
	 * static, it restarts at 0 in each new process.
	 */
	private static int notificationID = 0; 
	
	/**
	 * When false, nothing is posted while the entry activity is on top, though the JSON event is
	 * still dispatched.
	 */
	private static boolean notifiedOnForeground = true;
	
	/* SENDER_ID */
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	/* FREContext */
	private static FREContext FRE_CONTEXT = null;
	
	/**
	 * Set by the extension's createContext and cleared to null on dispose.
	 */
	public static void setFREContext(FREContext con){
		FRE_CONTEXT = con;
	}
	
	public static FREContext getFREContext(){
		return FRE_CONTEXT;
	}
	
	/* AppClassName */
	public static String getAppClassName(){
		// Fully qualified name of the launcher activity, used both as the notification's launch
		// target and to test whether the app is on top.
		return AIR_APP_PACKAGE_NAME + ".AppEntry";
	}
	
	public static void dispatchStatusEvent(String code, String level) {
		// Sends an asynchronous status event to ActionScript; it dereferences the context
		// directly, so callers check getFREContext() for null first.
		FRE_CONTEXT.dispatchStatusEventAsync(code, level);
	}
	
	/* SENDER_ID */
	public static String getSenderId(){
		// Passed to the GCM base service constructor in GCMIntentService.
		return SENDER_ID;
	}
	
	/* Notification Option */
	public static void setNotificationOption(boolean isNotified) {
		notifiedOnForeground = isNotified;
	}
	
	/* Notify */
	public static void setNotification(Context context, Intent intent, int pushType) {
		// A null context or intent is only logged; nothing is dispatched or shown.
		if(context == null){
			Log.d(C.TAG, "context - null");
		}else if(intent == null){
			Log.d(C.TAG, "intent - null");
		}else{
			Bundle extras = intent.getExtras();
			
			String appName = null;
			String msgTitle = null;
			String msgText = null;
			String msgInfo = null;
			
			String charset = "UTF-8";
	    	try {
	    		// Each field is URL-decoded as UTF-8; a missing app name falls back to
	    		// AIR_APP_NAME, and a missing title, text or info becomes an empty string.
	    		appName = extras.getString(C.KEY_APP_NAME);
	    		if(appName != null){
	    			appName = URLDecoder.decode(appName, charset);
	    		}else{
	    			appName = C.AIR_APP_NAME;
	    		}
	    		
	    		msgTitle = extras.getString(C.KEY_APP_TITLE);
	    		if (msgTitle != null) {
	    			msgTitle = URLDecoder.decode(msgTitle, charset);
				}else{
					msgTitle = "";
				}
				
				msgText = extras.getString(C.KEY_APP_TEXT);
				if (msgText != null) {
					msgText = URLDecoder.decode(msgText, charset);
				}else{
					msgText = "";
				}
				
				msgInfo = extras.getString(C.KEY_APP_INFO);
				if (msgInfo != null) {
					msgInfo = URLDecoder.decode(msgInfo, charset);
				}else{
					msgInfo = "";
				}
			} catch (UnsupportedEncodingException e) {
				Log.d(C.TAG, "[UnsupportedEncodingException] "+e.getMessage());
			}
	    		    	
	    	// Starts at 0 and is raised to 2, then possibly to 1, by the two checks below.
	    	int appState = 0;
	    	
	    	ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    	
	    	List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
	    	// The process scan runs only when an extension context is set; without one the state
	    	// stays 0, so the notification always gets full defaults.
	    	if (FRE_CONTEXT != null && appProcesses != null && appProcesses.size() > 0) {
	    		for (ActivityManager.RunningAppProcessInfo rapi : appProcesses) {
	    			// An app's main process is named after its package, so a match means the app
	    			// process is alive.
	    			if(rapi.processName.equals(C.AIR_APP_PACKAGE_NAME)){
	    				appState = 2;
	    				break;
	    			}
				}
			}
	    	
	    	if (appState > 0) {
   				// getRunningTasks(1) returns only the most recent task; if its top activity is the
   				// entry activity, the app counts as foreground.
   				List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);

   				if (taskList != null && taskList.size() > 0) {
   					ActivityManager.RunningTaskInfo runningTaskInfo = taskList.get(0);
   					ComponentName runningTopActivity = runningTaskInfo.topActivity;
   					
   					if (runningTopActivity.getClassName().equals(C.getAppClassName())) {
   						appState = 1;
					}
				}
			}
	    	
	    	// 1:foreground , 2:background , 0:none
	    	if (FRE_CONTEXT != null) {
	    		StringBuilder sb = new StringBuilder();
	    		
	    		// Decoded fields are quoted as JSON strings, so a quote, backslash or newline in one
	    		// is escaped.
	    		sb.append("{")
	    		.append("\"").append(C.KEY_APP_TITLE).append("\":").append(JSONObject.quote(msgTitle)).append(",")
	    		.append("\"").append(C.KEY_APP_TEXT).append("\":").append(JSONObject.quote(msgText)).append(",")
	    		.append("\"").append(C.KEY_APP_NAME).append("\":").append(JSONObject.quote(appName)).append(",")
	    		.append("\"").append(C.KEY_APP_INFO).append("\":").append(JSONObject.quote(msgInfo)).append(",")
	    		.append("\"").append("type").append("\":\"").append(pushType).append("\",")
	    		.append("\"").append("state").append("\":\"").append(appState).append("\"")
	    		.append("}");
	    		
				// Dispatched before the display decision, so ActionScript receives the message
				// even when no notification is posted.
				dispatchStatusEvent(sb.toString(), C.LEVEL_MESSAGE);
			}
	    	
			// State 0 or 2 always posts; state 1 posts only when notifiedOnForeground is true.
			if(appState != 1 || notifiedOnForeground){
		    	Intent targetIntent = null;
		    	PendingIntent contentIntent = null;
			    
			    try {
			    	// The class is resolved by name at runtime; if it can't be loaded, only a log
			    	// line is written and nothing is posted.
			    	targetIntent = new Intent(context, Class.forName(getAppClassName()));
			    	// SINGLE_TOP together with CLEAR_TOP brings an existing entry activity forward
			    	// instead of stacking a new one.
			    	targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
		    				| Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    	contentIntent = PendingIntent.getActivity(context, 0, targetIntent, 0);
				} catch (ClassNotFoundException e) {
					Log.d(C.TAG, "[ClassNotFoundException] "+e.getMessage());
				}
							
			    if(targetIntent != null && contentIntent != null){
			    	// The app's launcher icon serves as the small icon and as the custom layout's
			    	// image.
			    	int smallIcon = context.getApplicationInfo().icon;
			    	long when = System.currentTimeMillis();
			    	
			    	// Local wall-clock time from the zone offset in force, daylight saving included.
			    	// Example: 13:05 local gives 785 minutes, so hour 13 becomes 1 PM.
			    	long nowTimeInMinutes = (when+TimeZone.getDefault().getOffset(when)) / 1000 / 60;
			    	long hour = nowTimeInMinutes / 60 % 24;
			    	long minute = nowTimeInMinutes % 60;
			    	
			    	String amPm = null;
			    	// Only the exact ko_KR locale gets the Korean AM/PM markers and the
			    	// marker-first order.
			    	boolean isKorean = Locale.getDefault().toString().equals("ko_KR");
			    	
			    	// Hours 12 to 23 count as PM and only hours above 12 lose 12, so hour 12 shows
			    	// as 12 PM; hour 0 shows as 12 AM.
			    	if(hour >= 12){
			    		if(isKorean){
			    			amPm = "오후";
			    		}else{
			    			amPm = "PM";
			    		}
			    		if(hour > 12) hour -= 12;
					}else{
						if(isKorean){
							amPm = "오전";
						}else{
							amPm = "AM";
						}
						if(hour == 0) hour = 12;
					}
			    	
			    	String timeString;
			    	if(isKorean){
			    		// Minutes under 10 are zero-padded, giving 9:05 PM, or the marker followed
			    		// by 9:05 for Korean.
			    		timeString = amPm+" "+hour+":"+(minute<10?"0"+minute:minute);
			    	}else{
			    		timeString = hour+":"+(minute<10?"0"+minute:minute)+" "+amPm;
			    	}
			    	
			    	RemoteViews rMsgView = null;
			    	
			    	if (FRE_CONTEXT != null) {
			    		// The layout and view IDs are looked up by name through the extension
			    		// context, so a custom view exists only while a context is set; otherwise
			    		// the standard title and text are used.
			    		rMsgView = new RemoteViews(AIR_APP_PACKAGE_NAME, FRE_CONTEXT.getResourceId("layout.notification_view"));
			    		int titleColor = 0xFFFFFFFF;
			    		int timeColor = 0xFF999999;
			    		int textColor = 0xFF78A0A0;
			    		// Colour sets by API level: below 12, dark title and grey time and text;
			    		// 12 to 15, lighter time and text; above 16, blue text; exactly 16 keeps
			    		// the initial values.
			    		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1){
			    			titleColor = 0xFF000000;
			    			timeColor = 0xFF6B6B6B;
			    			textColor = 0xFF6B6B6B;
			    		}else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			    			timeColor = 0xFFBEBEBE;
			    			textColor = 0xFFB6CAD6;
			    		}else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
			    			textColor = 0xFF0096BE;
			    		}
			    		
			    		rMsgView.setTextColor(FRE_CONTEXT.getResourceId("id.noti_view_title"), titleColor);
			    		rMsgView.setTextColor(FRE_CONTEXT.getResourceId("id.noti_view_time"), timeColor);
			    		rMsgView.setTextColor(FRE_CONTEXT.getResourceId("id.noti_view_text"), textColor);
			    				    		
			    		rMsgView.setImageViewResource(FRE_CONTEXT.getResourceId("id.noti_view_icon"), smallIcon);
			    		rMsgView.setTextViewText(FRE_CONTEXT.getResourceId("id.noti_view_title"), appName);
			    		rMsgView.setTextViewText(FRE_CONTEXT.getResourceId("id.noti_view_time"), timeString);
			    		rMsgView.setTextViewText(FRE_CONTEXT.getResourceId("id.noti_view_text"), msgText);
			    	}
			    	
			    	Log.d(C.TAG, "Build.VERSION.SDK_INT = "+Build.VERSION.SDK_INT);
			    	
			    	Notification notification;
			    	// The Builder path runs on API 12 and up; older versions use the deprecated
			    	// constructor and setLatestEventInfo.
			    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
			    		Notification.Builder builder = new Notification.Builder(context);
			    		builder.setSmallIcon(smallIcon);
			    		builder.setTicker(msgTitle);
			    		builder.setAutoCancel(true);
			    		builder.setContentIntent(contentIntent);
			    		if(rMsgView != null){
			    			builder.setContent(rMsgView);
			    		}else{
			    			builder.setContentTitle(appName);
			    			builder.setContentText(msgText);
			    		}
			    		
			    		// appState : 1:foreground , 2:background , 0:none
			    		if (appState == 1) {
			    			builder.setDefaults(Notification.DEFAULT_LIGHTS);
			    		}else{
			    			builder.setDefaults(Notification.DEFAULT_ALL);
			    		}
			    		
			    		// build() exists from API 16; getNotification() is the older call for the
			    		// same step.
			    		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
			    			notification = builder.build();
			    		}else{
			    			notification = builder.getNotification();
			    		}
			    	}else{
			    		notification = new Notification(smallIcon, msgTitle, when);
			    		notification.flags |= Notification.FLAG_AUTO_CANCEL;
			    		
			    		// appState : 1:foreground , 2:background , 0:none
			    		if (appState == 1) {
			    			notification.defaults |= Notification.DEFAULT_LIGHTS;
			    		}else{
			    			notification.defaults |= Notification.DEFAULT_ALL;
			    		}
			    		
			    		// A custom view needs contentIntent assigned by hand, while
			    		// setLatestEventInfo sets it in the other case.
			    		if(rMsgView != null){
			    			notification.contentView = rMsgView;
			    			notification.contentIntent = contentIntent;
			    		}else{
			    			notification.setLatestEventInfo(context, appName, msgText, contentIntent);
			    		}
			    	}
			    	
			    	NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			    	notificationManager.notify(notificationID++, notification);
			    	
			    	// For local alarms the intent action is the alarm ID, so its stored info is
			    	// dropped once the alarm fires; the suppressed branch below does the same.
			    	if(pushType == PUSH_FROM_LOCAL){
		    			removeAlarmInfo(context, intent.getAction());
		    		}	    	
			    }else{
					Log.d(C.TAG, "nIntent or pIntent - null");
				}
			}else{
				if(pushType == PUSH_FROM_LOCAL){
	    			removeAlarmInfo(context, intent.getAction());
	    		}
				Log.d(C.TAG, "Foreground - Stop !!");
			}
		}
	}
	
	/* Local Notification */
	public static void cancelLocalNotification(Context context, String alarmID) {
		// The store entry is removed first, then the alarm is cancelled through a PendingIntent
		// with request code 0 and the same component, category and action. Intent matching
		// compares those parts and ignores extras, so the bare intent finds the scheduled one.
		removeAlarmInfo(context, alarmID);
		
		Intent localIntent = getLocalNotificationIntent( context, alarmID );
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager)context.getSystemService( Context.ALARM_SERVICE );
		am.cancel( pi );
	}
	
	public static void cancelAllLocalNotifications(Context context) {
		// Cancels every stored key, each through cancelLocalNotification.
		SharedPreferences prefs = getLocalNotificationPrefs(context);
		Map<String, ?> all = prefs.getAll();

	    Set<String> alarmIDSet = all.keySet();
	    
	    for(String alarmID:alarmIDSet){
	    	cancelLocalNotification(context, alarmID);
		}
	}
	
	public static void cancelAllLocalNotificationsOnGroup(Context context, String groupID) {
		// A null group is only logged; nothing is cancelled.
		if(groupID == null){
			Log.d(C.TAG, "cancelAllLocalNotificationsOnGroup() - groupID = null");
		}else{
			SharedPreferences prefs = getLocalNotificationPrefs(context);
			Map<String, ?> all = prefs.getAll();
		    Set<String> alarmIDSet = all.keySet();
		    String keyword = groupID+C.GROUP_DELIMITER;
		    
		    for(String alarmID:alarmIDSet){
		    	if(alarmID.startsWith(keyword)){
		    		cancelLocalNotification(context, alarmID);
				}
			}
		}
	}
	
	/**
	 * A null group counts all stored alarms; otherwise only IDs starting with groupID + "__" are
	 * counted.
	 */
	public static int getLocalNotificationNum(Context context, String groupID) {
		int num = 0;
		
		SharedPreferences prefs = getLocalNotificationPrefs(context);
		Map<String, ?> all = prefs.getAll();
	    Set<String> alarmIDSet = all.keySet();
	    
	    if(groupID == null){
		    for (@SuppressWarnings("unused") String alarmID : alarmIDSet) {
				num++;
			}
		}else{
			String keyword = groupID+C.GROUP_DELIMITER;
		    for(String alarmID:alarmIDSet){
				if(alarmID.startsWith(keyword)){
		    		num++;
				}
			}
		}
	    
	    return num;
	}

	/**
	 * Stores the string from getNotificationString under the alarm ID with a synchronous commit;
	 * an existing entry with the same ID is overwritten.
	 */
	public static void saveAlarmInfo(Context context, String alarmID, String notificationValues) {
		SharedPreferences prefs = getLocalNotificationPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(alarmID, notificationValues);
		editor.commit();
	}

	private static void removeAlarmInfo(Context context, String alarmID) {
		SharedPreferences prefs = getLocalNotificationPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(alarmID);
		editor.commit();
	}
	
	/**
	 * Alarms registered with AlarmManager are cleared on reboot, so an RTC_WAKEUP alarm is
	 * re-registered for each stored ID at its saved time. The intent is rebuilt with extras so the
	 * fired alarm carries its title, text and info.
	 */
	public static void restoreAlarmsOnBootCompleted(Context context){
		SharedPreferences prefs = getLocalNotificationPrefs(context);
		
		Map<String, ?> all = prefs.getAll();
	    Set<String> alarmIDSet = all.keySet();
	    
	    for(String alarmID : alarmIDSet){
	    	Intent localIntent = getIntentFromAlarmID( context, alarmID );
	    	Bundle extras = localIntent.getExtras();
			long timeInMillis = extras.getLong(C.KEY_TIME_IN_MILLIS);
			
			// FLAG_UPDATE_CURRENT makes any existing matching PendingIntent take these new extras.
			PendingIntent pi = PendingIntent.getBroadcast(context, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager)context.getSystemService( Context.ALARM_SERVICE );
			am.set(AlarmManager.RTC_WAKEUP, timeInMillis, pi);
	    }
	}
	
	private static SharedPreferences getLocalNotificationPrefs(Context context){
		// Private store holding one entry per pending local alarm, keyed by alarm ID.
		return context.getSharedPreferences("LocalNotificationPrefs", Context.MODE_PRIVATE);
	}

	private static Intent getIntentFromAlarmID(Context context, String alarmID) {
		Intent localIntent = null;
		SharedPreferences prefs = getLocalNotificationPrefs(context);
		// With no stored entry, the method returns null.
		String notificationValues = prefs.getString(alarmID, null);
		if( notificationValues == null){
			Log.d(C.TAG, "getIntentFromAlarmID() -> notificationValues = null");
		}else{
			String[] arr = parseNotificationString(notificationValues);
			
			if(arr.length >= 3){
				// Fields in stored order: title, text, info, trigger time.
				String msgTitle = arr[0];
				String msgText = arr[1];
				String msgInfo = arr[2];
				long timeInMillis = Long.valueOf(arr[3]);
				
				localIntent = getLocalNotificationIntent( context, alarmID, msgTitle, msgText, msgInfo );
				localIntent.putExtra(C.KEY_TIME_IN_MILLIS, timeInMillis);
			}
			else{
				Log.d(C.TAG, "getIntentFromAlarmID() -> string parsing error (arr.length="+arr.length+")");
			}
		}
		
		return localIntent;
	}
	
	public static Intent getLocalNotificationIntent( Context context, String alarmID, String msgTitle, String msgText, String msgInfo ) {
		Intent localIntent = getLocalNotificationIntent( context, alarmID );
		// Local alarms always carry the AIR app name as their app name.
		localIntent.putExtra(C.KEY_APP_NAME, C.AIR_APP_NAME);
		localIntent.putExtra(C.KEY_APP_TITLE, msgTitle);
		localIntent.putExtra(C.KEY_APP_TEXT, msgText);
		localIntent.putExtra(C.KEY_APP_INFO, msgInfo);
		return localIntent;
	}

	public static Intent getLocalNotificationIntent( Context context, String alarmID ){
		// Component, category and action identify the alarm's PendingIntent, and using the alarm
		// ID as the action keeps each alarm distinct.
		Intent localIntent = new Intent( context, LocalNotificationReceiver.class );
		localIntent.addCategory(C.AIR_APP_PACKAGE_NAME);
		localIntent.setAction(alarmID);
		
		return localIntent;
	}

	/**
	 * Fields joined with "||"; each "|" in a field is stored as "|!", so no field holds the
	 * delimiter. Example: "A||B||C||1700".
	 */
	public static String getNotificationString(String msgTitle, String msgText, String msgInfo, long timeInMillis) {
		StringBuilder sb = new StringBuilder();
		
		sb
		.append(msgTitle.replace("|", "|!"))
		.append("||")
		.append(msgText.replace("|", "|!"))
		.append("||")
		.append(msgInfo.replace("|", "|!"))
		.append("||")
		.append(String.valueOf(timeInMillis));
		
		return sb.toString();
	}
	
	public static String[] parseNotificationString(String notificationValues){
		// split drops trailing empty strings but keeps leading and inner ones; the time field is
		// last and non-empty, so "||B||||5" gives ["", "B", "", "5"].
		String[] arr = notificationValues.split("\\|\\|");
		for(int i = 0; i < arr.length; i++) arr[i] = arr[i].replace("|!", "|");
		return arr;
	}
	
	/**
	 * Reads only the last field, which is numeric and needs no unescaping; any failure, including
	 * a null or malformed string, returns -1.
	 */
	public static long getTimeInMillisFrom(String notificationValues){
		long timeInMillis = -1;
		
		try {
			String[] arr = notificationValues.split("\\|\\|");
			timeInMillis = Long.valueOf(arr[arr.length-1]);
		} catch (Exception e) {
		}
		
		return timeInMillis;
	}

	@SuppressWarnings("unused")
	private static void showAllAlarmIDs(Context context){
		SharedPreferences prefs = getLocalNotificationPrefs(context);
		
		Map<String, ?> all = prefs.getAll();
	    Set<String> alarmIDSet = all.keySet();

		// Logs each ID with its trigger time as HH:mm:ss in the default time zone.
		SimpleDateFormat alarmTimeDateFormat = new SimpleDateFormat( "HH:mm:ss" );
	    Log.d(C.TAG, "--------------------------------------");
	    for(String alarmID:alarmIDSet){
	    	long timeInMillis = getTimeInMillisFrom(prefs.getString(alarmID, ""));
	    	Log.d(C.TAG, alarmID+" -> "+alarmTimeDateFormat.format( new Date( timeInMillis )));
	    }
		Log.d(C.TAG, "--------------------------------------");
	}
}
