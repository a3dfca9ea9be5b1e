// Stand-in for the store app's billing service behind com.android.vending.billing.InAppBillingService.BIND: takes no payment.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends Service {

	// Owned purchases: productId, purchase data, signature, purchase token.
	private static final ArrayList<String[]> purchases = new ArrayList<String[]>();

	/** For tests: marks a purchase as made, as the store would after payment. */
	public static void setPurchased(String purchaseData, String signature) throws JSONException {
		JSONObject data = new JSONObject(purchaseData);
		synchronized (purchases) {
			purchases.add(new String[] { data.getString("productId"), purchaseData, signature, data.getString("purchaseToken") });
		}
	}

	// Prices by product id, as the store's listing would show them.
	private static final HashMap<String, String> prices = new HashMap<String, String>();

	/** For tests: the price text the store lists for a product. */
	public static void setPrice(String sku, String price) {
		synchronized (prices) {
			prices.put(sku, price);
		}
	}

	private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
		}

		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
			ArrayList<String> details = new ArrayList<String>();
			// Products the store does not list are left out.
			for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
				HashMap<String, String> fields = new HashMap<String, String>();
				fields.put("productId", sku);
				fields.put("type", type);
				synchronized (prices) {
					if (!prices.containsKey(sku)) {
						continue;
					}
					fields.put("price", prices.get(sku));
				}
				details.add(new JSONObject(fields).toString());
			}
			Bundle result = new Bundle();
			result.putInt("RESPONSE_CODE", 0);
			result.putStringArrayList("DETAILS_LIST", details);
			return result;
		}

		// Nobody pays here: every purchase ends as cancelled by the user.
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			Bundle result = new Bundle();
			result.putInt("RESPONSE_CODE", 1);
			return result;
		}

		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			ArrayList<String> skus = new ArrayList<String>();
			ArrayList<String> data = new ArrayList<String>();
			ArrayList<String> signatures = new ArrayList<String>();
			synchronized (purchases) {
				for (String[] purchase : purchases) {
					skus.add(purchase[0]);
					data.add(purchase[1]);
					signatures.add(purchase[2]);
				}
			}
			Bundle result = new Bundle();
			result.putInt("RESPONSE_CODE", 0);
			result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
			result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
			result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
			return result;
		}

		// 0 once consumed, 8 (item not owned) for an unknown token.
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			synchronized (purchases) {
				for (String[] purchase : purchases) {
					if (purchase[3].equals(purchaseToken)) {
						purchases.remove(purchase);
						return 0;
					}
				}
			}
			return 8;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
