/*
 * Robolectric tests of the AdManager singleton. Every test starts from a new manager with one
 * interstitial listener that writes each event name into heard. The test drives loads and shows,
 * runs the main looper to deliver the callbacks, then compares heard with an exact sequence.
 */
package com.dorrinex.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	private final List<String> heard = new ArrayList<String>();
	private Activity activity;
	private AdManager ads;

	@Before
	public void setUp() {
		// Clearing the static instance keeps one test's listeners and loaded ad out of the next.
		AdManager.instance = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ads = AdManager.getInstance();
		ads.addInterstitialListener(new InterstitialEventListener() {
			public void onInterstitialClicked() { heard.add("clicked"); }
			public void onInterstitialDismissed() { heard.add("dismissed"); }
			public void onInterstitialFailed() { heard.add("failed"); }
			public void onInterstitialLoaded() { heard.add("loaded"); }
			public void onInterstitialShown() { heard.add("shown"); }
		});
	}

	@Test
	public void bannerAndInterstitialReachTheListeners() throws Exception {
		ads.addBannerListener(new BannerEventListener() {
			public void onBannerClicked(MoPubView view) { heard.add("banner clicked"); }
			public void onBannerFailed(MoPubView view, MoPubErrorCode error) { heard.add("banner failed"); }
			public void onBannerCollapsed(MoPubView view) { heard.add("banner collapsed"); }
			public void onBannerLoaded(MoPubView view) { heard.add("banner loaded"); }
		});
		MoPubView banner = new MoPubView(activity);
		ads.loadBanner(banner, "banner-unit");
		ads.loadInterstitial(activity, "interstitial-unit");
		// Load callbacks arrive only once the queued main-looper work runs.
		ShadowLooper.idleMainLooper();
		assertEquals(1, banner.getChildCount());

		// Showing opens a Dialog, and dismissing it must produce shown and then dismissed.
		ads.showInterstitial();
		Dialog shown = ShadowDialog.getLatestDialog();
		shown.dismiss();
		ShadowLooper.idleMainLooper();

		// The trailing loaded shows the manager loading a new interstitial after the dismissal.
		assertEquals("[banner loaded, loaded, shown, dismissed, loaded]", heard.toString());
	}

	@Test
	public void failedInterstitialIsRetriedThreeTimesThenNotReady() {
		// With nothing loaded yet, only InterstitialNotLoadedException passes; the not-ready
		// exception is a distinct case.
		try {
			ads.showInterstitial();
			fail("shown before any load");
		} catch (InterstitialNotLoadedException expected) {
		} catch (InterstitialNotReadyException e) {
			fail("not loaded is not 'not ready'");
		}
		// With no active network, every load attempt fails.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ads.loadInterstitial(activity, "interstitial-unit");
		ShadowLooper.idleMainLooper();

		// Four failures: the first attempt and three retries.
		assertEquals("[failed, failed, failed, failed]", heard.toString());
		try {
			// After a load has been tried, the error becomes InterstitialNotReadyException, and no
			// dialog may open.
			ads.showInterstitial();
			fail("shown without an ad");
		} catch (InterstitialNotReadyException expected) {
		} catch (InterstitialNotLoadedException e) {
			fail("loaded once already");
		}
		assertNull(ShadowDialog.getLatestDialog());
	}
}
