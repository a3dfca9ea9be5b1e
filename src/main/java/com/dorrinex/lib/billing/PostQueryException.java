/*
 * Reports an unexpected exception from PurchaseQueryTask on the loader's handler thread: its
 * toString goes to onError, and the inventory listener then gets onQueryFailed.
 */
package com.dorrinex.lib.billing;

class PostQueryException implements Runnable {

	final PurchaseQueryTask query;
	private final Exception exception;
	

	PostQueryException(PurchaseQueryTask query, Exception e) {
		this.query = query;
		this.exception = e;
	}

	@Override
	public void run() {
        if(query.loader.listener != null)
            query.loader.listener.onError("error " + exception.toString());
        if(query.loader.inventoryListener != null)
            query.loader.inventoryListener.onQueryFailed();
	}
	
	
}
