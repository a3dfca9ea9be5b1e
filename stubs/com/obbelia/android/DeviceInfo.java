// Stand-in for the Obbelia payment SDK (com.obbelia.android): device, SIM and network state read from Android.
package com.obbelia.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {

	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWidgetSupported(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
	}

	public static boolean isAirplaneModeOn(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public static boolean isSimReady(Context context) {
		return telephony(context).getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/** Uses the application context given at initialisation (a_2). */
	public static boolean isRegisteredToNetwork() {
		return !TextUtils.isEmpty(telephony(a_2.appContext).getNetworkOperator());
	}

	public static OperatorInfo getOperator(Context context) {
		return new OperatorInfo(telephony(context).getNetworkOperator());
	}

	public static OperatorInfo getOperatorInfo(Context context) {
		return getOperator(context);
	}

	/** An id made once per installation and kept in the SDK's preferences. */
	public static String getUserId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com.obbelia.android.PREFS", 0);
		String id = prefs.getString("user_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("user_id", id).commit();
		}
		return id;
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
