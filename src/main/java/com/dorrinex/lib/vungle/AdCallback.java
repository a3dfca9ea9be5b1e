/*
 * Caller hooks that VungleListener invokes for no-video, reward, start and end events.
 */
package com.dorrinex.lib.vungle;

public interface AdCallback {
	public void onNoVideo();
	public void onAdRewarded(boolean isComplete);
	public void onAdStart();
	public void onAdEnd();
}
