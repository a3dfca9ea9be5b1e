// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): the dispatcher; hits stay in memory, so there is nothing to send.
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static GAServiceManager instance;

	public static GAServiceManager getInstance() {
		if (instance == null) {
			instance = new GAServiceManager();
		}
		return instance;
	}

	/** Hits are kept in the Tracker's memory (Tracker.getHits), never sent. */
	public void dispatch() {
	}
}
