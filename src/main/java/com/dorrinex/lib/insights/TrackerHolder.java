/*
 * Holds the single tracker, created when this class is first loaded.
 */
package com.dorrinex.lib.insights;

class TrackerHolder {
	static final InsightsTracker instance = new InsightsTracker();
}
