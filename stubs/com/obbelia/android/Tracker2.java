// Stand-in for the Obbelia payment SDK (com.obbelia.android): its usage tracker, writing the events to Android's log instead of the provider's server.
package com.obbelia.android;

import android.util.Log;

import java.util.Map;

public class Tracker2 {

	public static void track(String event) {
		track(event, null);
	}

	public static void track(String event, Map properties) {
		Log.d("ObbeliaTracker", event + (properties == null ? "" : " " + properties));
	}

	public static void trackEvent(String event) {
		track(event, null);
	}

	public static void trackEvent(String event, Map properties) {
		track(event, properties);
	}
}
