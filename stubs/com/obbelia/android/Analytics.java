// Stand-in for the Obbelia payment SDK (com.obbelia.android): its session attributes, written to Android's log.
package com.obbelia.android;

import android.util.Log;

public class Analytics {

	public static void setAttribute(String name, String value) {
		Log.d("ObbeliaTracker", "attribute " + name + " = " + value);
	}
}
