// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): the shared tracker holder.
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker {

	private static EasyTracker instance;
	private static Tracker tracker;

	public static EasyTracker getInstance() {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	/** The hits stay in memory, so no context is needed to store them. */
	public void setContext(Context context) {
	}

	public static Tracker getTracker() {
		if (tracker == null) {
			tracker = new Tracker();
		}
		return tracker;
	}
}
