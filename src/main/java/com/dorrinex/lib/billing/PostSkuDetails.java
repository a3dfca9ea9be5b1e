/*
 * Hands the raw DETAILS_LIST strings from SkuDetailsTask to the loader's listener on its handler
 * thread, unless the listener is null.
 */
package com.dorrinex.lib.billing;

import java.util.ArrayList;

class PostSkuDetails implements Runnable {

    final SkuDetailsTask task;
    private final ArrayList skus;


    PostSkuDetails(SkuDetailsTask task, ArrayList skus) {
        this.task = task;
        this.skus = skus;
    }

    @Override
    public void run() {
        if (task.fetcher.listener != null)
            task.fetcher.listener.onSkuDetailsReceived(skus);

    }


}
