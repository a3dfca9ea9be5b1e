// Stand-in for the GCM client library (com.google.android.gcm): makes a registration id locally and delivers it, and messages (sendMessage), as intents to the app's GCMIntentService.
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

	/** The app's push service: its package name + ".GCMIntentService". */
	private static ComponentName service(Context context) {
		return new ComponentName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
	}

	public static void checkManifest(Context context) {
		try {
			context.getPackageManager().getServiceInfo(service(context), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Application does not define service " + service(context).getClassName());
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
		context.startService(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).setComponent(service(context))
				.putExtra("registration_id", regId));
	}

	/** Delivers a push message (its data as extras) to the app's service; a device that never registered gets none. */
	public static void sendMessage(Context context, Bundle data) {
		if (!getRegistrationId(context).equals("")) {
			context.startService(new Intent(GCMBaseIntentService.ACTION_RECEIVE).setComponent(service(context)).putExtras(data));
		}
	}
}
