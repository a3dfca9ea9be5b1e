/*
 * Reports an unexpected exception from SkuDetailsTask to the loader's listener on its handler
 * thread, passing the exception's toString.
 */
package com.dorrinex.lib.billing;

class PostSkuException implements Runnable {

    final SkuDetailsTask task;
    private final Exception exception;


    PostSkuException(SkuDetailsTask task, Exception e) {
        this.task = task;
        this.exception = e;
    }

    @Override
    public void run() {
        if (task.fetcher.listener != null)
            task.fetcher.listener.onError(exception.toString());

    }


}
