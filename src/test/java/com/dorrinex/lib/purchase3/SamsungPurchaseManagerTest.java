/*
 * Checks that a purchase request made through SamsungPurchaseManager reports its start and then an
 * error to a registered listener, and nothing else. The listener turns each callback into a short
 * string in one shared list, so the single assertion checks both which callbacks ran and their
 * order.
 */
package com.dorrinex.lib.purchase3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorrinex.lib.config.SamsungIapEnvironment;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SamsungPurchaseManagerTest {

	@Test
	public void purchaseEndsUnpaidAndTheListenerHearsIt() {
		final List<String> heard = new ArrayList<String>();
		SamsungPurchaseManager manager = new SamsungPurchaseManager(Robolectric.setupActivity(Activity.class), "group", SamsungIapEnvironment.PROD);
		manager.addListener(new PurchaseListener2() {
			public void onPurchasedItemsError() { heard.add("purchased items error"); }
			public void onPurchasedItemsReceived(ArrayList<PurchasedItemInformation> infos) { heard.add("purchased items"); }
			public void onPurchaseFinished(String itemId) { heard.add("finished " + itemId); }
			public void onItemInfoError() { heard.add("item info error"); }
			public void onItemInfoReceived(ArrayList<ItemInformation> infos) { heard.add("item info"); }
			public void onPurchaseInitialized(String itemId) { heard.add("initialized " + itemId); }
			public void onPurchaseError() { heard.add("purchase error"); }
		});

		manager.requestPurchase("item_a");
		// Runs the tasks queued on the main looper, so that callbacks posted there reach the
		// listener before the assertion reads the list.
		shadowOf(Looper.getMainLooper()).idle();

		// Exact list equality, so any extra callback, such as a finished or an item-info one, also
		// fails the test.
		assertEquals(Arrays.asList("initialized item_a", "purchase error"), heard);
	}
}
