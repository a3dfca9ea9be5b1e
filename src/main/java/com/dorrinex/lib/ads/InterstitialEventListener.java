/*
 * Argument-free callbacks for app code, fired by InterstitialListener only for the interstitial
 * AdManager currently holds.
 */
package com.dorrinex.lib.ads;

public interface InterstitialEventListener {

	public abstract void onInterstitialClicked();

	public abstract void onInterstitialDismissed();

	public abstract void onInterstitialFailed();

	public abstract void onInterstitialLoaded();

	public abstract void onInterstitialShown();

}
