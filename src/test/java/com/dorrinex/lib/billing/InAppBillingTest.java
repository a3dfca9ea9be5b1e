/*
 * Drives InAppBilling against a billing service that Robolectric binds for the store's bind
 * intent. Every callback is recorded as a line of text in one list, so tests can compare the order
 * and content of the answers. Before each test, installStore makes the service bindable. Each test
 * then calls setup and waits for its answer before asking for SKU details, a purchase or a
 * consume. Answers come asynchronously, so awaitHeard polls the list while idling the main looper.
 */
package com.dorrinex.lib.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.dorrinex.lib.config.AppEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {

	/**
	 * All listeners append to this list in order of arrival, and the assertions read fixed
	 * positions in it, with setup's answer expected first.
	 */
	private final List<String> heard = new ArrayList<String>();
	private Activity activity;

	private final BillingListener billingListener = new BillingListener() {
		public void onError(String err) { heard.add("error " + err); }
		public void onNotSupported() { heard.add("not supported"); }
		public void onBusy() { heard.add("busy"); }
		public void onPurchaseFinished(String sku, String orderId, String receipt, String signature, boolean success, String message) {
			// The order id is appended only for a successful purchase, so a failed purchase
			// compares on sku, flag and message alone.
			heard.add("purchase " + sku + " " + success + " " + message + (success ? " " + orderId : ""));
		}
		public void onConsumeFinished(String sku, boolean success) { heard.add("consumed " + sku + " " + success); }
	};

	@Before
	public void installStore() {
		activity = Robolectric.setupActivity(Activity.class);
		// The device's store app answers the bind intent with its billing service.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ComponentName store = new ComponentName("com.android.vending", InAppBillingService.class.getName());
		// The service is registered and given a filter for the bind action so the intent resolves.
		// The last call makes bindService on this intent connect to that component and hand back
		// the service's binder.
		shadowOf(activity.getPackageManager()).addServiceIfNotPresent(store);
		shadowOf(activity.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
		shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, store,
				Robolectric.setupService(InAppBillingService.class).onBind(bind));
	}

	/**
	 * Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each round so
	 * callbacks posted there run. If fewer than count lines have arrived, it fails with the list
	 * as its message.
	 */
	private void awaitHeard(int count) throws InterruptedException {
		for (int i = 0; i < 500 && heard.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// later answers may already be on their way
		assertTrue(heard.toString(), heard.size() >= count);
	}

	/**
	 * Both tests pass an empty public key. The method returns once setup's answer, whatever its
	 * outcome, is in the list.
	 */
	private InAppBilling setup(String publicKey) throws InterruptedException {
		InAppBilling billing = new InAppBilling(activity, publicKey);
		billing.setup(new SetupListener() {
			public void onSetupFinished(boolean success, String message) { heard.add("setup " + success); }
		}, billingListener, AppEnvironment.PROD);
		awaitHeard(1);
		return billing;
	}

	@Test
	public void setupGivesSkuDetailsAndAPurchaseEndsUnpaid() throws Exception {
		// Prices are set statically on the service class before setup, so they are in place when
		// the billing object queries the service.
		InAppBillingService.setPrice("pack_a", "0,99 EUR");
		InAppBillingService.setPrice("pack_b", "1,99 EUR");
		InAppBilling billing = setup("");
		assertEquals("setup true", heard.get(0));

		billing.getSkuDetails(new ArrayList<String>(Arrays.asList("pack_a", "pack_b")), new SkuDetailsListener() {
			public void onSkuDetailsReceived(ArrayList<String> skuDetails) {
				try {
					for (String json : skuDetails) heard.add("details " + new JSONObject(json).getString("productId"));
				} catch (JSONException e) {
					heard.add("details " + e);
				}
			}
			public void onError(String err) { heard.add("details error " + err); }
		});
		// Three lines are expected: setup plus one per requested sku, in request order.
		awaitHeard(3);
		assertEquals(Arrays.asList("details pack_a", "details pack_b"), heard.subList(1, 3));

		billing.launchPurchaseFlow("pack_a", billingListener);
		awaitHeard(4);
		// The purchase answer is the fourth line: success false with this message, and therefore
		// no order id appended.
		assertEquals("purchase pack_a false Unable to purchase item", heard.get(3));
	}

	@Test
	public void purchaseHeldByTheStoreIsNotReplayedWhenItsSignatureDoesNotVerify() throws Exception {
		// The store holds pack_a under token1 with this signature. The expected list below holds
		// only the setup and consume answers, so no purchase callback may come from the held
		// purchase.
		InAppBillingService.setPurchased("{\"orderId\":\"order1\",\"productId\":\"pack_a\",\"purchaseToken\":\"token1\"}", "c2lnbmVk");
		InAppBilling billing = setup("");
		billing.consumeAsync("pack_a", "token1", billingListener);
		awaitHeard(2);
		assertEquals(Arrays.asList("setup true", "consumed pack_a true"), heard);
	}
}
