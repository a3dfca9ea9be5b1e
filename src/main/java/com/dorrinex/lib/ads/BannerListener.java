/*
 * One MoPub BannerAdListener that AdManager attaches to every banner; each SDK callback is logged
 * and relayed, in registration order, to every BannerEventListener added through
 * AdManager.addBannerListener. Since all banners share it, listeners tell them apart by the
 * MoPubView argument.
 */
package com.dorrinex.lib.ads;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MoPubView.BannerAdListener;

import java.util.ArrayList;

public class BannerListener implements BannerAdListener {

	final AdManager adManager;

	/**
	 * Not de-duplicated: a listener added twice receives each event twice, and none can be removed
	 * here.
	 */
	protected ArrayList<BannerEventListener> listeners;

	public BannerListener(AdManager adManager) {
		this.adManager = adManager;
		listeners = new ArrayList<BannerEventListener>();
	}

	public void addListener(BannerEventListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		Log.d(AdManager.TAG, "banner cliked");
		for (BannerEventListener listener : listeners) {
			listener.onBannerClicked(banner);
		}
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		Log.d(AdManager.TAG, "banner collapsed");
		for (BannerEventListener listener : listeners) {
			listener.onBannerCollapsed(banner);
		}
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		Log.d(AdManager.TAG, "banner expanded");
		for (BannerEventListener listener : listeners) {
			listener.onBannerClicked(banner);
		}
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode error) {
		Log.d(AdManager.TAG, "banner failed");
		for (BannerEventListener listener : listeners) {
			listener.onBannerFailed(banner, error);
		}
	}

	@Override
	public void onBannerLoaded(MoPubView banner) {
		Log.d(AdManager.TAG, "banner loaded");
		for (BannerEventListener listener : listeners) {
			listener.onBannerLoaded(banner);
		}
	}

}
