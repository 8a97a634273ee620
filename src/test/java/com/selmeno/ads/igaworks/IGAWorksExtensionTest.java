/*
 * Drives the three IGAWorks functions through AndroidHost and reads the IgawCommon stub's log
 * lines. These show each call in order and, for the two start calls, the class of the activity the
 * host set on the context.
 */
package com.selmeno.ads.igaworks;

import static air.com.kiyatgames.tinyconquerors.AndroidHost.call;
import static org.junit.Assert.assertEquals;

import air.com.kiyatgames.tinyconquerors.AndroidHost;

import com.adobe.fre.FREContext;
import com.igaworks.IgawCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IGAWorksExtensionTest {

	@Test
	public void sessionCallsReachIgawCommonWithTheAppActivity() {
		FREContext context = AndroidHost.context(new IGAWorksExtension());
		call(context, "startApplication");
		call(context, "startSession");
		call(context, "endSession");

		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(IgawCommon.TAG)) {
			calls.add(item.msg);
		}
		// endSession takes no activity, so its line carries no class name.
		assertEquals("[startApplication air.com.kiyatgames.tinyconquerors.AppEntry, "
				+ "startSession air.com.kiyatgames.tinyconquerors.AppEntry, endSession]", calls.toString());
	}
}
