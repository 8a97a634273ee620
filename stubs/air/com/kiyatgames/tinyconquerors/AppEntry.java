/*
 * Stand-in for the entry activity that AIR's packager generates in the app's package: the
 * activity AIR hands each extension context, and the one a notification opens.
 */
package air.com.kiyatgames.tinyconquerors;

import android.app.Activity;

public class AppEntry extends Activity {
}
