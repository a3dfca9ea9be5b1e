// Stand-in for the Obbelia payment SDK (com.obbelia.android): its log, written to Android's log.
package com.obbelia.android;

import android.util.Log;

public class Log2 {

	private static final String TAG = "ObbeliaSdk";

	public static void error(String message) {
		Log.e(TAG, message);
	}

	public static void error(Throwable error) {
		Log.e(TAG, String.valueOf(error.getMessage()), error);
	}

	public static void error(String message, Throwable error) {
		Log.e(TAG, message, error);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void logException(String message, Throwable error) {
		Log.w(TAG, message, error);
	}
}
