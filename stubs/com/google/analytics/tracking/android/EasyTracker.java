// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): the shared tracker holder.
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker {

	private static EasyTracker instance;
	private static Tracker tracker;
	private Context context;

	public static EasyTracker getInstance() {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	public static Tracker getTracker() {
		if (tracker == null) {
			tracker = new Tracker();
		}
		return tracker;
	}
}
