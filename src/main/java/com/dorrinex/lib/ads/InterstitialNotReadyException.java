/*
 * Thrown by AdManager.showInterstitial while the interstitial is not ready.
 */
package com.dorrinex.lib.ads;

public class InterstitialNotReadyException extends Exception {
	final AdManager adManager;

	public InterstitialNotReadyException(AdManager adManager) {
		super();
		this.adManager = adManager;
	}

}
