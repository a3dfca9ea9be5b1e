/*
 * Checks that a PurchaseManager2 purchase in the PROD environment ends with a single failed
 * callback to a listener added after register.
 */
package com.dorrinex.lib.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorrinex.lib.config.AiapEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManager2Test {

	@Test
	public void purchaseEndsUnpaidAndTheListenerHearsIt() {
		final List<String> heard = new ArrayList<String>();
		PurchaseManager2 manager = new PurchaseManager2(Robolectric.setupActivity(Activity.class), AiapEnvironment.PROD);
		manager.register();
		PurchaseListener2 listener = new PurchaseListener2() {
			public void onAlreadyPurchased() { heard.add("already purchased"); }
			public void onPurchaseSucceeded(String productId) { heard.add("succeeded " + productId); }
			public void onPurchaseFailed() { heard.add("failed"); }
		};
		manager.addListener(listener);

		manager.purchase("pack_a");
		// Runs the answers posted to the main looper before the listener is removed, so the
		// failure reaches it.
		shadowOf(Looper.getMainLooper()).idle();
		manager.removeListener(listener);

		assertEquals(Arrays.asList("failed"), heard);
	}
}
