// Stand-in for the Obbelia payment SDK (com.obbelia.android): connection state, and whether the SDK was set up to send its status broadcasts.
package com.obbelia.android;

import android.content.Context;

public class Network {

	public static boolean isConnected(Context context) {
		return DeviceInfo.isOnline(context);
	}

	/** True once a_2 stored the permission that the status broadcasts are sent with. */
	public static boolean isEnabled(Context context) {
		return context.getSharedPreferences("com.obbelia.android.PREFS", 0).contains("broadcast_permission");
	}
}
