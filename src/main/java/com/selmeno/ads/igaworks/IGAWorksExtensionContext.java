/*
 * Gives AIR the functions it may call on this context, keyed by the names the AIR side passes.
 */
package com.selmeno.ads.igaworks;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.selmeno.ads.igaworks.functions.EndSessionFunction;
import com.selmeno.ads.igaworks.functions.StartApplicationFunction;
import com.selmeno.ads.igaworks.functions.StartSessionFunction;

import java.util.HashMap;
import java.util.Map;

public class IGAWorksExtensionContext extends FREContext {

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// The map and its function objects are built afresh on each call, so nothing is shared
		// between lookups; dispose has nothing to release.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();

		map.put("startApplication", new StartApplicationFunction());
		map.put("startSession", new StartSessionFunction());
		map.put("endSession", new EndSessionFunction());

		return map;
	}
}
