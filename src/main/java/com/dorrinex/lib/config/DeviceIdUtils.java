/*
 * Returns a device identifier, taken from the telephony service or, failing that, the secure
 * Android id.
 */
package com.dorrinex.lib.config;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;

/**
 * Utilitaire pour IMEI
 */
public class DeviceIdUtils {
	private static boolean deviceIdCached = false;
	private static boolean deviceIdLoaded = false;

	/**
	 * When getDeviceId gives null, ANDROID_ID is read instead, so null comes back only if both are
	 * null.
	 */
	public static String getDeviceId2(Activity currentActivity) {
		TelephonyManager telephonyManager = (TelephonyManager) currentActivity
				.getSystemService(Context.TELEPHONY_SERVICE);

		String result = telephonyManager.getDeviceId();
		if(result == null) {
			result = Secure.getString(currentActivity.getContentResolver(),Secure.ANDROID_ID);
		}
		return result;
	}
}
