/*
 * Reports a RemoteException thrown by the SKU details call to the loader's listener on its handler
 * thread, as the exception's toString text.
 */
package com.dorrinex.lib.billing;

import android.os.RemoteException;

class PostSkuRemoteError implements Runnable {

    final SkuDetailsTask task;
    private final RemoteException exception;


    PostSkuRemoteError(SkuDetailsTask task, RemoteException e) {
        this.task = task;
        this.exception = e;
    }

    @Override
    public void run() {
        if (task.fetcher.listener != null)
            task.fetcher.listener.onError(exception.toString());

    }


}
