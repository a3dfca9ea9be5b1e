// Stand-in for the Chartboost SDK (com.chartboost.sdk): caches and shows blank placeholder interstitials over the activity.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost shared;

	private Activity activity;
	private ChartboostDelegate delegate;
	private final Set<String> cached = new HashSet<String>();
	private View shownView;
	private String shownLocation;

	public static Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	/**
	 * The app id and signature are ignored here, while the Chartboost SDK uses them to identify
	 * the app to its service.
	 */
	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.activity = activity;
		this.delegate = delegate;
	}

	public void setDelegate(ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	/** Sessions only feed the vendor's statistics, which are not kept here. */
	public void startSession() {
	}

	public void onStart(Activity activity) {
		this.activity = activity;
	}

	/** A shown placeholder stays over the activity until it is closed. */
	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
		close();
		if (this.activity == activity) {
			this.activity = null;
		}
	}

	public void cacheInterstitial() {
		cacheInterstitial(DEFAULT_LOCATION);
	}

	public void cacheInterstitial(String location) {
		load(location, false);
	}

	/** Shows the cached placeholder, loading it first when nothing is cached. */
	public void showInterstitial() {
		if (cached.contains(DEFAULT_LOCATION)) {
			display(DEFAULT_LOCATION);
		} else {
			load(DEFAULT_LOCATION, true);
		}
	}

	/** Back closes a shown interstitial and is then consumed. */
	public boolean onBackPressed() {
		if (shownView == null) {
			return false;
		}
		String location = shownLocation;
		close();
		if (delegate != null) {
			delegate.didCloseInterstitial(location);
			delegate.didDismissInterstitial(location);
		}
		return true;
	}

	private void load(final String location, final boolean show) {
		if (delegate != null && !delegate.shouldRequestInterstitial(location)) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (activity == null) {
					return;
				}
				// No ad is requested from a server here, as the Chartboost SDK would do; loading
				// needs only a connected network, and the failure callback comes only when there
				// is none.
				NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (info == null || !info.isConnected()) {
					if (delegate != null) {
						delegate.didFailToLoadInterstitial(location);
					}
					return;
				}
				cached.add(location);
				if (delegate != null) {
					delegate.didCacheInterstitial(location);
				}
				if (show) {
					display(location);
				}
			}
		});
	}

	private void display(final String location) {
		if (activity == null || shownView != null
				|| (delegate != null && !delegate.shouldDisplayInterstitial(location))) {
			return;
		}
		cached.remove(location);
		shownLocation = location;
		shownView = new View(activity);
		shownView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				if (delegate != null) {
					delegate.didClickInterstitial(location);
					delegate.didDismissInterstitial(location);
				}
			}
		});
		activity.addContentView(shownView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (delegate != null) {
			delegate.didShowInterstitial(location);
		}
	}

	private void close() {
		if (shownView != null) {
			((ViewGroup) shownView.getParent()).removeView(shownView);
			shownView = null;
			shownLocation = null;
		}
	}
}
