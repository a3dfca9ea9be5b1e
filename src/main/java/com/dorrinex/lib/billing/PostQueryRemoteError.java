/*
 * Reports a RemoteException thrown by getPurchases on the loader's handler thread. The exception's
 * text reaches onError and the inventory listener receives onQueryFailed, with null listeners
 * skipped.
 */
package com.dorrinex.lib.billing;

import android.os.RemoteException;

class PostQueryRemoteError implements Runnable {

	final PurchaseQueryTask query;
	private final RemoteException exception;
	

	PostQueryRemoteError(PurchaseQueryTask query, RemoteException e) {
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
