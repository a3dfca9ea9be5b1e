/*
 * Runnable posted by ProductQueryListener to show the billing setup message as a short toast on
 * the UI thread.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

class QueryErrorToast implements Runnable {
    final ProductQueryListener owner;
    private final String msg;

    QueryErrorToast(ProductQueryListener pql, String msg) {
        this.owner = pql;
        this.msg = msg;
    }

    public void run() {
        Toast.makeText(owner.activity,
                msg,
                Toast.LENGTH_SHORT).show();
    }
}
