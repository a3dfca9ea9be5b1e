/*
 * Reports a non-zero getPurchases response code to both of the loader's listeners on its handler
 * thread, skipping each null listener.
 */
package com.dorrinex.lib.billing;

class PostQueryError implements Runnable {

	final PurchaseQueryTask query;
	private final int code;
	

	PostQueryError(PurchaseQueryTask query, int code) {
		this.query = query;
		this.code = code;
	}

	@Override
	public void run() {
        if(query.loader.listener != null)
            query.loader.listener.onError("error " + code);
        if(query.loader.inventoryListener != null)
            query.loader.inventoryListener.onQueryFailed();
	}
	
	
}
