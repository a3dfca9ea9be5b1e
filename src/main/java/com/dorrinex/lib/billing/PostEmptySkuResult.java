/*
 * Reports, on the loader's handler thread, a SKU details reply that had no DETAILS_LIST but a
 * response code of 0.
 */
package com.dorrinex.lib.billing;

class PostEmptySkuResult implements Runnable {

    final SkuDetailsTask task;

    PostEmptySkuResult(SkuDetailsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fetcher.listener != null)
            task.fetcher.listener.onError("Returned bundle is empty.");

    }


}
