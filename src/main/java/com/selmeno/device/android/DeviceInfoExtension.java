/*
 * Gives AIR a new DeviceInfoExtensionContext on each createContext call, ignoring the id;
 * initialize and dispose do nothing.
 */
package com.selmeno.device.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DeviceInfoExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String extId) {
		return new DeviceInfoExtensionContext();
	}

	@Override
	public void dispose() {
	}

}
