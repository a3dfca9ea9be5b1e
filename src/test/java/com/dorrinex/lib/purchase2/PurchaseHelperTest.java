/*
 * Starts a PurchaseHelper purchase from a fresh activity and checks how it ends through the
 * library's PurchaseListener. Each callback is recorded with the response's client id. With no
 * answer, the purchase fails once time passes. Cancelling the progress dialog instead leads to a
 * notice whose positive button ends the purchase as canceled.
 */
package com.dorrinex.lib.purchase2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseResponse;

import com.dorrinex.lib.config.CentiliEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHelperTest {

	private final List<String> heard = new ArrayList<String>();
	private final PurchaseListener listener = new PurchaseListener() {
		public void onPurchaseSuccess(PurchaseResponse r) { heard.add("success " + r.getClientId()); }
		public void onPurchaseFailed(PurchaseResponse r) { heard.add("failed " + r.getClientId()); }
		public void onPurchasePending(PurchaseResponse r) { heard.add("pending " + r.getClientId()); }
		public void onPurchaseCanceled(PurchaseResponse r) { heard.add("canceled " + r.getClientId()); }
	};

	/**
	 * The helper shows a progress dialog at once. It is returned so each test can cancel it or
	 * check that it closes.
	 */
	private ProgressDialog purchase() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		new PurchaseHelper(game, listener, CentiliEnvironment.PROD_DEBUG).purchase("api-key", "pack1");
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		return progress;
	}

	@Test
	public void purchaseWithoutAnswerFails() {
		ProgressDialog progress = purchase();
		// Advancing the main looper a minute lets any pending timeout run. The failure carries
		// pack1 as client id, and the dialog is closed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(Arrays.asList("failed pack1"), heard);
		assertFalse(progress.isShowing());
	}

	@Test
	public void cancelOnProgressDialogEndsCancelled() {
		// Cancelling the progress dialog brings up an alert. After its positive button is clicked
		// and the clock advances, only canceled is heard and the alert is closed.
		purchase().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(Arrays.asList("canceled pack1"), heard);
		assertFalse(notice.isShowing());
	}
}
