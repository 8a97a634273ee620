/*
 * Maps the five names the AIR side calls to the device-info function objects, building a new map
 * and new objects on each getFunctions call.
 */
package com.selmeno.device.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.selmeno.device.android.functions.AndroidIdFunction;
import com.selmeno.device.android.functions.BuildBrandFunction;
import com.selmeno.device.android.functions.BuildManuFacturerFunction;
import com.selmeno.device.android.functions.BuildModelFunction;
import com.selmeno.device.android.functions.GetDeviceIdFunction;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoExtensionContext extends FREContext {

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();

		// A name missing from this map makes AndroidHost.call throw a NullPointerException,
		// because get returns null and call is then made on it.
		map.put("getAndroidId", new AndroidIdFunction());
		map.put("getBuildBrand", new BuildBrandFunction());
		map.put("getBuildManufacturer", new BuildManuFacturerFunction());
		map.put("getBuildModel", new BuildModelFunction());
		map.put("getDeviceId", new GetDeviceIdFunction());

		return map;
	}
}
