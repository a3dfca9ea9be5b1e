package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

class PurchaseToast implements Runnable {
    final PurchaseManager2 owner;
    private final String e;


    PurchaseToast(PurchaseManager2 pm2, String e) {
        this.owner = pm2;
        this.e = e;
    }

    public void run() {
        // Notify and show if there was some error during the purchase process
        Toast.makeText(owner.activity,
                e,
                Toast.LENGTH_SHORT).show();
    }
}
