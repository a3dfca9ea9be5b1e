/*
 * Thrown by AdManager.showInterstitial when no interstitial has been created yet.
 */
package com.dorrinex.lib.ads;

public class InterstitialNotLoadedException extends Exception {
	final AdManager adManager;

	public InterstitialNotLoadedException(AdManager adManager) {
		super();
		this.adManager = adManager;
	}

}
