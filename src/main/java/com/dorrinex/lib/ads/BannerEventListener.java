/*
 * Callback contract for app code receiving banner events relayed by BannerListener, each call
 * carrying the MoPubView that fired it.
 */
package com.dorrinex.lib.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public interface BannerEventListener {

	public abstract void onBannerClicked(MoPubView view);

	public abstract void onBannerFailed(MoPubView view, MoPubErrorCode error);

	public abstract void onBannerCollapsed(MoPubView view);

	public abstract void onBannerLoaded(MoPubView view);

}
