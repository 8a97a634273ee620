/*
 * Checks that each device-info function returns what Robolectric was set to report, and null where
 * a value is empty or cannot be read.
 */
package com.selmeno.device.android;

import static air.com.kiyatgames.tinyconquerors.AndroidHost.app;
import static air.com.kiyatgames.tinyconquerors.AndroidHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import air.com.kiyatgames.tinyconquerors.AndroidHost;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExtensionTest {
	private FREContext context;

	/**
	 * Runs before each test; the values are set after the context is created, so the functions
	 * must read them when called.
	 */
	@Before
	public void setUp() {
		context = AndroidHost.context(new DeviceInfoExtension());
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		ShadowBuild.setBrand("samsung");
		ShadowBuild.setManufacturer("Samsung");
		ShadowBuild.setModel("SM-G991N");
		// emptyOrUnreadableValuesGiveNull withdraws the read permission, so getDeviceId in that
		// test cannot read this id.
		phone().setDeviceId("356938035643809");
	}

	private ShadowTelephonyManager phone() {
		return shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE));
	}

	/**
	 * Each value passes through unchanged, case included: brand samsung, manufacturer Samsung.
	 */
	@Test
	public void functionsGiveTheDeviceValues() {
		assertEquals("9774d56d682e549c", call(context, "getAndroidId").getAsString());
		assertEquals("samsung", call(context, "getBuildBrand").getAsString());
		assertEquals("Samsung", call(context, "getBuildManufacturer").getAsString());
		assertEquals("SM-G991N", call(context, "getBuildModel").getAsString());
		assertEquals("356938035643809", call(context, "getDeviceId").getAsString());
	}

	/**
	 * An empty model and a denied phone-state read each give a null result, not an empty string or
	 * an exception.
	 */
	@Test
	public void emptyOrUnreadableValuesGiveNull() {
		ShadowBuild.setModel("");
		phone().setReadPhoneStatePermission(false);
		assertNull(call(context, "getBuildModel"));
		assertNull(call(context, "getDeviceId"));
	}
}
