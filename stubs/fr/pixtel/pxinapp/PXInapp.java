// Stand-in for the Pixtel in-app SDK (fr.pixtel.pxinapp): no SMS can be sent here, so no payment is ever made.
package fr.pixtel.pxinapp;

import android.app.Activity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PXInapp {

	public interface PaymentCallback {
		void onPayment(PXInappProduct product, int ret);
	}

	// The operator's products on offer (the game's Pixtel ids, amounts and prices), read from
	// stubs/pixtel-products.json when the SDK is created.
	private static final HashMap<Integer, PXInappProduct> products = new HashMap<Integer, PXInappProduct>();

	public static void create(Activity activity, String key, boolean debug) {
		try {
			JSONArray list = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/pixtel-products.json")), StandardCharsets.UTF_8));
			for (int i = 0; i < list.length(); i++) {
				JSONObject product = list.getJSONObject(i);
				products.put(product.getInt("id"), new PXInappProduct(product.getInt("id"), product.getInt("amount"), product.getString("price")));
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException(e);
		}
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
