// Stand-in for the Pixtel in-app SDK (fr.pixtel.pxinapp): no SMS can be sent here, so no payment is ever made.
package fr.pixtel.pxinapp;

import android.app.Activity;

import java.util.HashMap;

public class PXInapp {

	public interface PaymentCallback {
		void onPayment(PXInappProduct product, int ret);
	}

	// The products on offer; none unless a run or test gives them.
	private static final HashMap<Integer, PXInappProduct> products = new HashMap<Integer, PXInappProduct>();

	public static void addProduct(int id, int amount, String priceString) {
		products.put(id, new PXInappProduct(id, amount, priceString));
	}

	public static void create(Activity activity, String key, boolean debug) {
	}

	// No payment ever completes, so nothing is reported.
	public static void setPaymentCallback(PaymentCallback callback) {
	}

	public static void resume() {
	}

	public static void destroy() {
	}

	public static void clearPayment(int productId) {
	}

	public static PXInappProduct getInappProduct(int productId) {
		return products.get(productId);
	}

	// 1: the player may enter a code received for an earlier payment.
	public static int getPaymentAskforSmsCode() {
		return 1;
	}

	// -1 in progress, the product id once paid; 0: no payment for it.
	public static int checkPayment(int productId) {
		return 0;
	}

	// The payment SMS cannot be sent.
	public static int initiatePayment(int productId) {
		return -1;
	}

	// No code was ever issued, so every code is refused.
	public static int checkPaymentCode(String code) {
		return -1;
	}

	public static String getUrl(String name) {
		return "about:blank";
	}
}
