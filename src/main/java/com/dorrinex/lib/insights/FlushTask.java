/*
 * Runnable posted on the tracker's Handler after the flush delay; running it calls flushEvents.
 */
package com.dorrinex.lib.insights;

class FlushTask implements Runnable {
	
	final InsightsTracker tracker;
	 
	FlushTask(InsightsTracker tracker) {
		this.tracker = tracker;
	}
	
	public void run() {
		this.tracker.flushEvents();
	}

}
