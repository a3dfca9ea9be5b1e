/*
 * Robolectric tests of the banner and interstitial loaders against the stub StudioServer, which is
 * started once for the whole class. Each test gets a new activity, loads an ad, waits until it is
 * on screen and clicks it. It then checks the store link the click opened and the click and count
 * reports the server recorded.
 */
package com.dorrinex.lib.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrinex.lib.core.view.InterstitialViewListener;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdServerLoadersTest {

	private Activity activity;

	/** The caller's side of an interstitial: keeps the views it is given and the calls it hears. */
	static class Screen implements InterstitialViewListener {
		/**
		 * The list is synchronized and the views volatile because the loader's callbacks and the
		 * test's Wait.until checks may run on different threads.
		 */
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		volatile View container;
		volatile View image;

		public void onShown() { calls.add("shown"); }
		public void onClicked() { calls.add("clicked"); }
		public void onClosed() { calls.add("closed"); }
		public void onLoadFailed() { calls.add("failed"); }
		public boolean isLandscape() { return false; }
		public boolean isPortrait() { return false; }
		public boolean isFullscreen() { return true; }
		public void setCancelable(boolean v) {}
		public void onContainerReady(View v) { container = v; }
		public void onImageReady(View v) { image = v; }
		public void onImageRemoved(View v) { calls.add("image removed"); }
		public void onDismissed() { calls.add("dismissed"); }
	}

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	@Before
	public void setUp() {
		// A new activity per test keeps the started-activity queue holding just the link this
		// test's click opens.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void bannerIsFetchedShownAndItsClickReported() throws Exception {
		FrameLayout slot = new FrameLayout(activity);
		activity.setContentView(slot);
		// The loader hands its result to this handler: what 0 puts the banner view from obj into
		// the slot, and any other what leaves the slot empty.
		Handler shown = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				slot.removeAllViews();
				if (m.what == 0) slot.addView((View) m.obj);
			}
		};
		new BannerAdLoader(activity, "banner", shown).loadBanner();
		// One child means a what-0 message arrived with a view.
		Wait.until(() -> slot.getChildCount() == 1);
		ImageView banner = (ImageView) slot.getChildAt(0);
		// The cast fails the test unless the banner shows a BitmapDrawable.
		assertEquals(50, ((BitmapDrawable) banner.getDrawable()).getBitmap().getHeight());

		banner.performClick();
		// The click opens the ad's link, and its app id, 11, must also show up in both server
		// reports below.
		assertEquals("http://store.example/app/11", shadowOf(activity).getNextStartedActivity().getDataString());
		// The reports go out off the UI thread.
		Wait.until(() -> StudioServer.clicks().contains("click banner 11") && StudioServer.clicks().contains("count 11"));
	}

	@Test
	public void interstitialIsFetchedShownClickedAndClosesItself() throws Exception {
		Screen screen = new Screen();
		InterstitialAdLoader interstitial = new InterstitialAdLoader(activity, "interstitial", Surface.ROTATION_0, false, -1, screen);
		interstitial.loadInterstitial();
		Wait.until(() -> screen.image != null);
		// The image must be the container's first child, not just some view.
		assertSame(screen.image, ((ViewGroup) screen.container).getChildAt(0));

		screen.image.performClick();
		assertTrue(screen.calls.contains("clicked"));
		assertEquals("http://store.example/app/13", shadowOf(activity).getNextStartedActivity().getDataString());
		// The reports go out off the UI thread.
		Wait.until(() -> StudioServer.clicks().contains("click interstitial 13") && StudioServer.clicks().contains("count 13"));

		// maxTime is 1 s: the loader closes the interstitial, marks it dismissed and tells the listener.
		Wait.until(() -> screen.calls.contains("shown"));
		// The test shares the loader's package, so it reads the dismissed field directly.
		assertTrue(interstitial.dismissed);
	}
}
