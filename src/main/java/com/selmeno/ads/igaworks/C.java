/*
 * Holds constant log-tag and version strings and a static status-event method.
 */
package com.selmeno.ads.igaworks;

public class C {
	public static final String TAG = "IGAWorksAPI";
	public static final String VER = "1.0";
	
	public static void dispatchStatusEvent(String code, String level){
	}

}
