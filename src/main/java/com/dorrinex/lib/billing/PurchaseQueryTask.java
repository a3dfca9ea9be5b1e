/*
 * Fetches owned in-app purchases page by page on a worker thread and keeps those that pass
 * signature verification in four parallel lists. A non-zero response or a reply missing its lists
 * posts a failure runnable and returns, so items from earlier pages are never posted. Otherwise,
 * non-empty lists are posted as PostQueryResults, and then onQueryComplete is called directly.
 */
package com.dorrinex.lib.billing;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseQueryTask implements Runnable {
	final InventoryLoader loader;
	private final ArrayList skus;
	private final ArrayList tokens;
	private final ArrayList purchaseData;
	private final ArrayList signatures;
	
	PurchaseQueryTask(InventoryLoader loader, ArrayList skus, ArrayList tokens, ArrayList purchaseData, ArrayList signatures) {
		this.loader = loader;
		this.skus = skus;
		this.tokens = tokens;
		this.purchaseData = purchaseData;
		this.signatures = signatures;
	}
	
	public void run() {
		// A null token requests the first page; each later request passes the token that the
		// previous reply returned.
		String continuationToken = null;
		do {
			try {
				Bundle ownedItems = loader.billing.billingService.getPurchases(3, loader.billing.activity.getPackageName(), "inapp", continuationToken);
				int response = loader.billing.getResponseCodeFromBundle(ownedItems);
				if (response != 0) {
					loader.handler.post(new PostQueryError(this, response));
					return;
				}
				if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") && 
					ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") && 
					ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
					ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ArrayList<String> queryPurchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					ArrayList<String> querySignatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
					// The count comes from the purchase data list, and the item and signature
					// lists are read at the same index.
					int size = queryPurchaseData.size();
					for (int i = 0; i < size; i++) {
						String purchaseData = queryPurchaseData.get(i);
						String signature = querySignatures.get(i);
						String sku = ownedSkus.get(i);
						// The token stays empty when the JSON cannot be parsed or lacks
						// purchaseToken, and the purchase is still kept if it passes verification.
						String token = "";
						try {
							JSONObject persistedData = new JSONObject(queryPurchaseData.get(i));
						    token = persistedData.getString("purchaseToken");
						} catch (JSONException e){
							// Ignored, the token stays empty
						}

						// Check for signature verification only if public key is set
						if (loader.billing.publicKey == null || SignatureVerifier.verifyPurchase(loader.billing.publicKey, purchaseData, signature)) {
							// Adding to all four lists together keeps them aligned: if item 1 of 3
							// fails verification, items 0 and 2 land at indices 0 and 1.
							this.skus.add(sku);
							this.tokens.add(token);
							this.purchaseData.add(purchaseData);
							this.signatures.add(signature);
						}
					}
					// A missing or empty token ends the loop below.
					continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
				} else {
					loader.handler.post(new PostQueryMissingFields(this));
					return;
				}
			} catch (RemoteException e) {
				// The exception is reported without returning, so the loop condition then tests
				// the unchanged continuationToken.
				loader.handler.post(new PostQueryRemoteError(this, e));
			}
			catch (Exception e) { 
				loader.handler.post(new PostQueryException(this, e));
			}
		} while (!TextUtils.isEmpty(continuationToken));
		if(skus.size() > 0)
			loader.handler.post(new PostQueryResults(this, skus, tokens, purchaseData, signatures));
		// This call runs on the worker thread, so it may run before the posted results are
		// delivered.
		if(loader.inventoryListener != null )
			loader.inventoryListener.onQueryComplete();
	}
}
