// Stand-in for the Centili mpayments SDK (c.mpayments.android.util): its log, written to Android's log in debug mode.
package c.mpayments.android.util;

import android.util.Log;

public class Logger {

	private static boolean debugModeEnabled;

	public static void setDebugModeEnabled(boolean enabled) {
		debugModeEnabled = enabled;
	}

	public static void log(String message) {
		if (debugModeEnabled)
			Log.d("mpayments", message);
	}
}
