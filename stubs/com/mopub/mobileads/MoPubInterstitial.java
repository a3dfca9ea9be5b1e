// Stand-in for the MoPub SDK (com.mopub.mobileads): an interstitial that loads and shows a blank placeholder dialog.
package com.mopub.mobileads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final Activity activity;
	private InterstitialAdListener listener;
	private boolean ready;
	private boolean destroyed;
	private Dialog dialog;

	/**
	 * The ad unit id is ignored in this stub; the SDK uses it to request an ad from its server,
	 * whereas here loading only checks that the device is online.
	 */
	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** There is one placeholder, so targeting keywords change nothing. */
	public void setKeywords(String keywords) {
	}

	/** Answers on the main looper: ready when online, NO_CONNECTION otherwise. */
	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// With no listener set, nothing is loaded and isReady stays false, so the listener
				// must be set before load is called.
				if (destroyed || listener == null) {
					return;
				}
				NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (info == null || !info.isConnected()) {
					listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_CONNECTION);
					return;
				}
				ready = true;
				listener.onInterstitialLoaded(MoPubInterstitial.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	/** Shows the loaded placeholder full screen; closing it (back) dismisses the ad. */
	public boolean show() {
		if (!ready || destroyed) {
			return false;
		}
		ready = false;
		dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		View placeholder = new View(activity);
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onInterstitialClicked(MoPubInterstitial.this);
				}
			}
		});
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				dialog = null;
				if (listener != null) {
					listener.onInterstitialDismissed(MoPubInterstitial.this);
				}
			}
		});
		dialog.show();
		if (listener != null) {
			listener.onInterstitialShown(this);
		}
		return true;
	}

	public void destroy() {
		destroyed = true;
		ready = false;
		listener = null;
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
