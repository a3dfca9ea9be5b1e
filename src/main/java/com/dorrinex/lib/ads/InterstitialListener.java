/*
 * Relays MoPub interstitial callbacks to registered InterstitialEventListeners and runs
 * AdManager's reload policy by writing its interstitial and retryCount fields. Events are
 * forwarded only when they come from the interstitial AdManager currently holds. A dismissal
 * reloads the ad and sets the count to 1, a successful load sets it to 0, and a failure reloads
 * while the count is at most AdManager.maxRetries.
 */
package com.dorrinex.lib.ads;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;

import java.util.ArrayList;

public class InterstitialListener implements InterstitialAdListener {

	final AdManager adManager;

	protected ArrayList<InterstitialEventListener> listeners;

	public InterstitialListener(AdManager adManager) {
		this.adManager = adManager;
		listeners = new ArrayList<InterstitialEventListener>();
	}

	public void addListener(InterstitialEventListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		Log.d(AdManager.TAG, "interstitial clicked");
		if (interstitial.equals(adManager.interstitial)) {
			for (InterstitialEventListener listener : listeners) {
				listener.onInterstitialClicked();
			}
		}
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		Log.d(AdManager.TAG, "interstitial dismissed");
		if (interstitial.equals(adManager.interstitial)) {
			for (InterstitialEventListener listener : listeners) {
				listener.onInterstitialDismissed();
			}

		}
		adManager.interstitial.load();

		Log.d(AdManager.TAG, "load next interstitial");
		adManager.retryCount = 1;
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode error) {
		Log.d(AdManager.TAG, "interstitial fail");
		if (interstitial.equals(adManager.interstitial)) {
			for (InterstitialEventListener listener : listeners) {
				listener.onInterstitialFailed();
			}

			// From a fresh load (count 1), failures reload at counts 1, 2 and 3, reaching 4, so a
			// fourth failure stops retrying until a dismissal resets it; after a success the count
			// starts at 0, allowing four retries.
			if (adManager.retryCount <= AdManager.maxRetries
					&& adManager.interstitial != null) {
				adManager.interstitial.load();
				adManager.retryCount++;
				Log.d(AdManager.TAG, "retry : " + adManager.retryCount);
			}
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		Log.d(AdManager.TAG, "interstitial loaded");

		if (interstitial.equals(adManager.interstitial)) {
			for (InterstitialEventListener listener : listeners) {
				listener.onInterstitialLoaded();
			}
			adManager.retryCount = 0;
		}
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		Log.d(AdManager.TAG, "interstitial shown");
		if (interstitial.equals(adManager.interstitial)) {
			for (InterstitialEventListener listener : listeners) {
				listener.onInterstitialShown();
			}
		}
	}

}
