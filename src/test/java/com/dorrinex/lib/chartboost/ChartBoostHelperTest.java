/*
 * Shows that ChartBoostHelper's interstitial, once cached and shown, adds one view to the
 * activity's content frame. A back press then removes it, and the listener hears shown then
 * dismissed for the Default location.
 */
package com.dorrinex.lib.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.dorrinex.lib.config.ChartBoostEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartBoostHelperTest {

	@Test
	public void interstitialShowsAndBackDismissesIt() {
		final List<String> heard = new ArrayList<String>();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		ChartBoostHelper chartboost = new ChartBoostHelper(activity, "app", "secret", ChartBoostEnvironment.PROD);
		chartboost.addInterstitialListener(new ChartBoostListener() {
			public void onShown(String location) { heard.add("shown " + location); }
			public void onDismissed(String location) { heard.add("dismissed " + location); }
			public void onFailedToLoad(String location) { heard.add("failed " + location); }
		});
		chartboost.start();
		chartboost.cacheInterstitial();
		// Runs whatever caching posted to the main looper, so the interstitial is ready before
		// showInterstitial is called.
		ShadowLooper.idleMainLooper();
		// Nothing is shown yet, so the back press is not consumed by the helper.
		assertFalse(chartboost.handleBackPressed());

		chartboost.showInterstitial();
		assertEquals(1, content.getChildCount());
		// With the interstitial up, back is consumed and dismisses it. A second press is not
		// consumed again.
		assertTrue(chartboost.handleBackPressed());

		assertEquals(0, content.getChildCount());
		assertFalse(chartboost.handleBackPressed());
		assertEquals("[shown Default, dismissed Default]", heard.toString());
	}
}
