/*
 * Parses one purchase's JSON into its product id and order id.
 */
package com.dorrinex.lib.billing;

import org.json.JSONException;
import org.json.JSONObject;

// One purchase as the billing service reports it (INAPP_PURCHASE_DATA JSON).
class PurchaseData {

	private final String productId;
	private final String orderId;

	PurchaseData(String purchaseJson, String signature) throws JSONException {
		JSONObject json = new JSONObject(purchaseJson);
		// A missing productId throws JSONException, while a missing orderId yields an empty
		// string.
		productId = json.getString("productId");
		orderId = json.optString("orderId");
	}

	String getProductId() {
		return productId;
	}

	String getOrderId() {
		return orderId;
	}
}
