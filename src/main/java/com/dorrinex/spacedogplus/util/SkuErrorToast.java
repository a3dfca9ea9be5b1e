/*
 * Shows its message as a short toast over the activity of the ProductPriceListener that created
 * it, whenever the runnable is run.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

class SkuErrorToast implements Runnable {
    final ProductPriceListener owner;
    private final String msg;

    SkuErrorToast(ProductPriceListener ppl, String msg) {
        this.owner = ppl;
        this.msg = msg;
    }

    public void run() {
        Toast.makeText(owner.activity,
                msg,
                Toast.LENGTH_SHORT).show();
    }
}
