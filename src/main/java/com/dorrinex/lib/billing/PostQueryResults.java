/*
 * Delivers the owned purchases gathered by PurchaseQueryTask on the loader's handler thread, one
 * successful onPurchaseFinished call per index of the four parallel lists.
 */
package com.dorrinex.lib.billing;

import java.util.ArrayList;

class PostQueryResults implements Runnable {

	final PurchaseQueryTask query;
	private final ArrayList skus;
	private final ArrayList tokens;
	private final ArrayList purchaseData;
	private final ArrayList signatures;
	

	PostQueryResults(PurchaseQueryTask query, ArrayList skus, ArrayList tokens, ArrayList purchaseData, ArrayList signatures) {
		this.query = query;
		this.skus = skus;
		this.tokens = tokens;
		this.purchaseData = purchaseData;
		this.signatures = signatures;
	}

	@Override
	public void run() {
		int size = skus.size();
		for (int i=0; i < size; i++) {
			// The purchase token is passed in the orderId position, and the raw purchase JSON is
			// passed as the receipt.
			if(this.query.loader.listener != null)
	            this.query.loader.listener.onPurchaseFinished(
					(String)skus.get(i), 
					(String)tokens.get(i), 
					(String)purchaseData.get(i), 
					(String)signatures.get(i), 
					true, "Success");
		}
	}
	
	
}
