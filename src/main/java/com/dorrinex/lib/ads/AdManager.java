/*
 * Lazily created singleton holding every MoPub banner and the one interstitial, attaching a shared
 * BannerListener and InterstitialListener that fan SDK callbacks out to app listeners. Both load
 * methods pick a keyword string from NetworkMonitor's Wi-Fi flag, so NetworkMonitor.init should
 * run first; otherwise the lookup error is logged and the ad loads untagged. InterstitialListener
 * writes interstitial and retryCount directly to reload and retry.
 */
package com.dorrinex.lib.ads;

import android.app.Activity;
import android.util.Log;

import com.dorrinex.lib.network.NetworkMonitor;
import com.dorrinex.lib.network.NotInitializedException;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;

public class AdManager {

	protected static AdManager instance = null;

	protected MoPubInterstitial interstitial = null;
	protected InterstitialListener interstitialListener = null;
	protected static byte maxRetries = 3;
	protected byte retryCount = 0;

	protected BannerListener bannerListener = null;
	/**
	 * Keyed by ad unit id; a second banner under the same id replaces the entry, so destroy
	 * reaches only the newer one.
	 */
	protected HashMap<String, MoPubView> banners;

	protected static String TAG = "AcmeMoPub";

	protected AdManager() {
		interstitialListener = new InterstitialListener(this);
		bannerListener = new BannerListener(this);
		banners = new HashMap<String, MoPubView>();
	}

	public static AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void addBannerListener(BannerEventListener listener) {
		bannerListener.addListener(listener);
	}

	public void addInterstitialListener(InterstitialEventListener listener) {
		interstitialListener.addListener(listener);
	}

	public void loadBanner(MoPubView banner, String adUnitId) {
		banners.put(adUnitId, banner);

		banner.setBannerAdListener(bannerListener);
		banner.setAdUnitId(adUnitId);

		try {
			if (NetworkMonitor.getInstance().isWifiConnected()) {
				banner.setKeywords("ct=2");
			} else {
				banner.setKeywords("ct=3");
			}
		} catch (NotInitializedException e) {
			Log.e(TAG, "", e);
		}

		banner.loadAd();
		Log.d(TAG, "banner initial load");
	}

	/**
	 * Creates and loads the interstitial only on the first call; later calls return false, leaving
	 * reloads to InterstitialListener.
	 */
	public boolean loadInterstitial(Activity activity, String adUnitId) {
		boolean loaded = true;
		if (interstitial == null) {
			interstitial = new MoPubInterstitial(activity, adUnitId);
			interstitial.setInterstitialAdListener(interstitialListener);

			try {
				if (NetworkMonitor.getInstance().isWifiConnected()) {
					interstitial.setKeywords("ct=2");
				} else {
					interstitial.setKeywords("ct=3");
				}
			} catch (NotInitializedException e) {
				Log.e(TAG, "", e);
			}

			interstitial.load();

			Log.d(TAG, "interstitial initial load");

			// Counts the initial load as attempt 1 toward AdManager.maxRetries.
			retryCount = 1;
		} else {
			loaded = false;
		}
		return loaded;
	}

	public void destroy() {
		if (interstitial != null) {
			interstitial.destroy();
		}
		for (MoPubView banner : banners.values()) {
			banner.destroy();
		}
	}

	/**
	 * Throws InterstitialNotLoadedException before loadInterstitial has run, and
	 * InterstitialNotReadyException while isReady is false.
	 */
	public void showInterstitial() throws InterstitialNotLoadedException,
			InterstitialNotReadyException {
		Log.d(TAG, "try to show Interstitial");
		if (interstitial == null) {
			throw new InterstitialNotLoadedException(this);
		} else if (interstitial.isReady() == false) {
			throw new InterstitialNotReadyException(this);
		} else {
			interstitial.show();
			Log.d(TAG, "show Interstitial");
		}

	}

}
