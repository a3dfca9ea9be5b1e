/*
 * Reports the non-zero response code of a SKU details reply without DETAILS_LIST as onError, on
 * the handler thread.
 */
package com.dorrinex.lib.billing;

class PostSkuError implements Runnable {

    final SkuDetailsTask task;
    private final int code;


    PostSkuError(SkuDetailsTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        if (task.fetcher.listener != null)
            task.fetcher.listener.onError("error " + code);
    }

}
