/*
 * Opens PixtelActivity from the intent PixtelManager starts for sku 106, then checks the buy
 * screen and the activation-code screen. Any sku reported through PurchaseCallback is collected,
 * and the list must stay empty in both tests.
 */
package com.dorrinex.lib.pixtel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrinex.lib.ViewIds;
import com.dorrinex.lib.config.PixtelEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PixtelActivityTest {

	private final List<String> purchased = new ArrayList<String>();
	private PixtelActivity screen;

	/**
	 * Runs before each test. resume is called before startPurchase, and the screen is built from
	 * the intent startPurchase gave the game activity.
	 */
	@Before
	public void openBuyScreen() {
		Activity game = Robolectric.setupActivity(Activity.class);
		PixtelManager manager = new PixtelManager(game, "key", new PurchaseCallback() {
			public void onPurchased(String sku) { purchased.add(sku); }
		}, PixtelEnvironment.PROD);
		manager.resume();
		manager.startPurchase("106");
		screen = Robolectric.buildActivity(PixtelActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	@Test
	public void buyScreenShowsTitleAndPriceAndThePurchaseEndsUnpaid() {
		// The buy title combines the item text and its price.
		assertEquals("500 crédits for 0,99 EUR", ((TextView) screen.findViewById(ViewIds.buy_titleText)).getText().toString());

		// Buying ends on the screen holding the send-impossible retry button, with no purchase
		// reported.
		screen.findViewById(ViewIds.buy_buyBtn).performClick();

		assertNotNull(screen.findViewById(ViewIds.send_impossible_retryBtn));
		assertTrue(purchased.isEmpty());
	}

	@Test
	public void codeOfTheWrongFormShowsTheActivationError() {
		// Switches to code entry, where the activation error starts invisible.
		screen.findViewById(ViewIds.buy_codeBtn).performClick();
		View error = screen.findViewById(ViewIds.activation_errorText);
		assertEquals(View.INVISIBLE, error.getVisibility());

		((EditText) screen.findViewById(ViewIds.codeText)).setText("abc");
		screen.findViewById(ViewIds.activation_validBtn).performClick();

		assertEquals(View.VISIBLE, error.getVisibility());
		assertTrue(purchased.isEmpty());
	}
}
