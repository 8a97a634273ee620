/*
 * Gives every createContext call, whatever extension id it gets, a new IGAWorksExtensionContext.
 * initialize and dispose have empty bodies.
 */
package com.selmeno.ads.igaworks;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class IGAWorksExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String extId) {
		return new IGAWorksExtensionContext();
	}

	@Override
	public void dispose() {
	}

}
