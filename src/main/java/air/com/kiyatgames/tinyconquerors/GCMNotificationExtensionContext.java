/*
 * Supplies the name-to-function table that AIR uses to route ActionScript calls into this
 * extension; dispose has nothing to release.
 */
package air.com.kiyatgames.tinyconquerors;

import air.com.kiyatgames.tinyconquerors.functions.GCMRegisterDeviceFunction;
import air.com.kiyatgames.tinyconquerors.functions.GCMSetRegisteredOnServerFunction;
import air.com.kiyatgames.tinyconquerors.functions.GCMUnregisterDeviceFunction;
import air.com.kiyatgames.tinyconquerors.functions.LocalNotificationCancelAllFunction;
import air.com.kiyatgames.tinyconquerors.functions.LocalNotificationCancelAllOnGroupFunction;
import air.com.kiyatgames.tinyconquerors.functions.LocalNotificationCancelFunction;
import air.com.kiyatgames.tinyconquerors.functions.LocalNotificationNumGetFunction;
import air.com.kiyatgames.tinyconquerors.functions.LocalNotificationSendFunction;
import air.com.kiyatgames.tinyconquerors.functions.NotificationOptionFunction;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GCMNotificationExtensionContext extends FREContext {

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Keys are the exact names ActionScript passes when calling the context, and each call
		// builds a new map with new function objects. Entries fall into three groups: GCM
		// registration, local notification scheduling, cancelling and counting, and the
		// notification option.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();

		map.put("registerDevice", new GCMRegisterDeviceFunction());
		map.put("unregisterDevice", new GCMUnregisterDeviceFunction());
		map.put("setRegisteredOnServer", new GCMSetRegisteredOnServerFunction());
		
		map.put("sendLocalNotification", new LocalNotificationSendFunction());
		map.put("cancelLocalNotification", new LocalNotificationCancelFunction());
		map.put("cancelAllLocalNotifications", new LocalNotificationCancelAllFunction());
		map.put("cancelAllLocalNotificationsOnGroup", new LocalNotificationCancelAllOnGroupFunction());
		map.put("getLocalNotificationNum", new LocalNotificationNumGetFunction());

		map.put("setNotificationOption", new NotificationOptionFunction());		
		
		return map;
	}
}
