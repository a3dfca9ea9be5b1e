/*
 * Reports on the loader's handler thread that a getPurchases reply lacked one of the three
 * required lists, through onError and onQueryFailed.
 */
package com.dorrinex.lib.billing;

class PostQueryMissingFields implements Runnable {

	final PurchaseQueryTask query;
	

	PostQueryMissingFields(PurchaseQueryTask query) {
		this.query = query;
	}

	@Override
	public void run() {
        if (query.loader.listener != null)
            query.loader.listener.onError("Returned Bundle doesn't contain required fields");
        if (query.loader.inventoryListener != null)
            query.loader.inventoryListener.onQueryFailed();
	}
	
	
}
