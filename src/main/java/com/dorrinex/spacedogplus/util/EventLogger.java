package com.dorrinex.spacedogplus.util;

/**
 * An analytics service the game logs named events to.
 */
public interface EventLogger {

	void logEvent(String event);

	// An invitation sent to the player of that app user id.
	void recordInvite(int auid);
}
