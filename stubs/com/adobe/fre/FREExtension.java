/*
 * Stand-in for the Adobe AIR runtime's FREExtension, which no registry serves: AIR creates the
 * extension, then asks it for a context.
 */
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String extId);

	void dispose();
}
