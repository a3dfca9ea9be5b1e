// Stand-in for the Obbelia payment SDK's set-up call (com.obbelia.android, obfuscated name): keeps the application context and the permission for the status broadcasts.
package com.obbelia.android;

import android.content.Context;

public class a_2 {

	static Context appContext;

	public static void a(Context context, String broadcastPermission) {
		appContext = context.getApplicationContext();
		context.getSharedPreferences("com.obbelia.android.PREFS", 0).edit().putString("broadcast_permission", broadcastPermission).commit();
	}
}
