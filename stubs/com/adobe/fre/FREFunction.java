/*
 * Stand-in for the Adobe AIR runtime's FREFunction, which no registry serves: AIR calls it by the
 * name its context's map gives it.
 */
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
