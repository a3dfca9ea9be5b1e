// Stand-in for the MoPub SDK (com.mopub.mobileads): a banner that loads a blank placeholder view.
package com.mopub.mobileads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);
		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView banner);
		void onBannerExpanded(MoPubView banner);
		void onBannerCollapsed(MoPubView banner);
	}

	private BannerAdListener listener;
	private boolean destroyed;

	public MoPubView(Context context) {
		super(context);
	}

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	/** There is one placeholder, so the ad unit and the targeting keywords change nothing. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setKeywords(String keywords) {
	}

	/** Answers on the main looper: a blank placeholder when online, NO_CONNECTION otherwise. */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed || listener == null) {
					return;
				}
				NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (info == null || !info.isConnected()) {
					listener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_CONNECTION);
					return;
				}
				removeAllViews();
				View placeholder = new View(getContext());
				placeholder.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onBannerClicked(MoPubView.this);
						}
					}
				});
				addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				// Only loaded, failed and clicked are ever reported here; onBannerExpanded and
				// onBannerCollapsed are never called, while the SDK calls them when a rich ad
				// opens and closes.
				listener.onBannerLoaded(MoPubView.this);
			}
		});
	}

	public void destroy() {
		destroyed = true;
		listener = null;
		removeAllViews();
	}
}
