/*
 * AIR extension entry point: each created context is stored in C as the target for status events,
 * and dispose clears it to null.
 */
package air.com.kiyatgames.tinyconquerors;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GCMNotificationExtension implements FREExtension {

	@Override
	public FREContext createContext(String extId) {
		FREContext frec = new GCMNotificationExtensionContext();
		C.setFREContext(frec);
		return frec;
	}

	@Override
	public void dispose() {
		C.setFREContext(null);
	}

	@Override
	public void initialize() {

	}
}
