// Stand-in for the GCM client library (com.google.android.gcm): makes a registration id locally and broadcasts it, and messages (sendMessage), to the app's GCMBroadcastReceiver.
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFS = "com.google.android.gcm";

	private GCMRegistrar() {
	}

	/** Checks that the app declares its push service, package name + ".GCMIntentService". */
	public static void checkManifest(Context context) {
		String service = context.getPackageName() + ".GCMIntentService";
		try {
			context.getPackageManager().getServiceInfo(new ComponentName(context.getPackageName(), service), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Application does not define service " + service);
		}
	}

	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of " + Build.VERSION.SDK_INT + ")");
		}
	}

	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("regId", "");
	}

	public static void register(Context context, String... senderIds) {
		String regId = UUID.randomUUID().toString();
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("regId", regId).commit();
		deliver(context, new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("registration_id", regId));
	}

	/** Delivers a push message (its data as extras) to the app; a device that never registered gets none. */
	public static void sendMessage(Context context, Bundle data) {
		if (!getRegistrationId(context).equals("")) {
			deliver(context, new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtras(data));
		}
	}

	private static void deliver(Context context, Intent intent) {
		context.sendBroadcast(intent.setPackage(context.getPackageName()).addCategory(context.getPackageName()));
	}
}
