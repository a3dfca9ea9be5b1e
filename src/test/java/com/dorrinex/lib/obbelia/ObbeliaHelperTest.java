/*
 * Drives an ObbeliaHelper purchase with a network operator set and records the ObbeliaListener
 * callbacks in a list. purchase starts the helper from a game activity, then creates the
 * DorrinexObbeliaActivity the helper launched from the started intent. One test expects an SMS to
 * a short number, a wait for a confirmation SMS that never arrives, and a single pending callback.
 * The other expects airplane mode to give failure and no SMS.
 */
package com.dorrinex.lib.obbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.dorrinex.lib.config.ObbeliaEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObbeliaHelperTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void setUp() {
		// The shadow SMS manager keeps the last sent message between tests, so it is cleared
		// before the null checks.
		sms().clearLastSentTextMessageParams();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("20801");
		// The listener is a static field on the helper, set anew before each test so callbacks go
		// to this instance's list.
		ObbeliaHelper.listener = new ObbeliaListener() {
			public void onSuccess(String serviceId) { heard.add("success " + serviceId); }
			public void onPending() { heard.add("pending"); }
			public void onCancelled() { heard.add("cancelled"); }
			public void onFailure() { heard.add("failure"); }
		};
	}

	private void purchase() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		new ObbeliaHelper(game, ObbeliaEnvironment.PROD_DEBUG).purchase("900123", "s3cret", "Credits");
		Intent started = shadowOf(game).getNextStartedActivity();
		Robolectric.buildActivity(DorrinexObbeliaActivity.class, started).create();
	}

	private ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	/**
	 * True while any receiver registered on the application has the SMS_RECEIVED action in its
	 * filter.
	 */
	private boolean listeningForSms() {
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers())
			if (wrapper.getIntentFilter().hasAction("android.provider.Telephony.SMS_RECEIVED"))
				return true;
		return false;
	}

	@Test
	public void smsPaymentWithoutConfirmationEndsUnpaid() throws InterruptedException {
		purchase();
		// The SMS is sent off the test thread, so the test polls up to 500 times at 20 ms, about
		// ten seconds.
		for (int i = 0; i < 500 && sms().getLastSentTextMessageParams() == null; i++)
			Thread.sleep(20);
		ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
		assertEquals("81234", sent.getDestinationAddress());
		// keyword, service, user id, sku, product, request id and price code of the operator's price
		assertTrue(sent.getText(), sent.getText().matches("DOG 900123 \\S+ credits3 credits \\S+ F3"));

		// no confirmation SMS comes: after the service's 1 s limit the SDK stops listening
		for (int i = 0; i < 250 && listeningForSms(); i++)
			Thread.sleep(20);
		// Runs whatever was posted to the main looper, so pending is already in the list when
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(listeningForSms());
		assertEquals(Arrays.asList("pending"), heard);
	}

	@Test
	public void airplaneModeFailsAtOnce() {
		// With airplane mode on, idling the main looper delivers failure, and no SMS is ever
		// recorded.
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		purchase();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("failure"), heard);
		assertNull(sms().getLastSentTextMessageParams());
	}
}
