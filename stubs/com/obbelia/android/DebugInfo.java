// Stand-in for the Obbelia payment SDK (com.obbelia.android): debug values, written to Android's log.
package com.obbelia.android;

import android.util.Log;

public class DebugInfo {

	public static void set(String name, String value) {
		Log.d("ObbeliaDebug", name + " = " + value);
	}
}
