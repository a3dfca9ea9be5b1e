/*
 * Sets up PXInapp for an activity and opens the purchase screen for a product. The constructor
 * stores the environment and purchase callback in static PixtelConfig fields, which PixtelActivity
 * also reads. It then creates PXInapp, in non-production mode when PixtelConfig reports one.
 * resume registers this object as the payment callback before resuming PXInapp. Product ids come
 * in as strings and are parsed with Integer.parseInt, so a non-numeric id throws
 * NumberFormatException.
 */
package com.dorrinex.lib.pixtel;

import android.app.Activity;
import android.content.Intent;

import com.dorrinex.lib.config.PixtelConfig;
import com.dorrinex.lib.config.PixtelEnvironment;

import fr.pixtel.pxinapp.PXInapp;
import fr.pixtel.pxinapp.PXInapp.PaymentCallback;
import fr.pixtel.pxinapp.PXInappProduct;

public class PixtelManager implements PaymentCallback {
   
    private Activity activity;

    public PixtelManager(Activity activity, String  key, PurchaseCallback callback, PixtelEnvironment env) {
        this.initialize(activity, key, callback, env);
    }

    private void initialize(Activity activity, String  key, PurchaseCallback callback, PixtelEnvironment env) {
        PixtelConfig.environment = env;
        this.activity = activity;
        PixtelConfig.handler = callback;
        PXInapp.create(this.activity, key, PixtelConfig.isNonProduction());
    }

    public void resume () {
        PXInapp.setPaymentCallback(this);
        PXInapp.resume();
    }

    public void startPurchase (String productId) {
        // The buy screen description is the product amount followed by " crédits"; for example,
        // amount 50 gives "50 crédits".
        this.showPurchaseScreen(productId, this.getAmount(productId) + " crédits");
    }

    public void showPurchaseScreen (String productId, String description) {
        Intent intent = new Intent(this.activity, PixtelActivity.class);
        intent.putExtra("productId", Integer.parseInt(productId));
        intent.putExtra("description", description);
        this.activity.startActivity(intent);
    }

    public void destroy () {
        PXInapp.destroy();
    }

    public void clearPayment (String productId) {
        PXInapp.clearPayment(Integer.parseInt(productId));
    }

    public String getPriceString (String productId) {
        PXInappProduct product = PXInapp.getInappProduct(Integer.parseInt(productId));
        return product.priceString;
    }

    public String getAmount (String productId) {
        PXInappProduct product = PXInapp.getInappProduct(Integer.parseInt(productId));
        return String.valueOf(product.amount);
    }

    public void onPayment (PXInappProduct pxInappProduct, int status) {
        // Only a non-negative status on a non-null product reaches the handler, and failures are
        // not reported from here.
        if (pxInappProduct != null && status >= 0 && PixtelConfig.handler != null) {
            PixtelConfig.handler.onPurchased(String.valueOf(pxInappProduct.id));
        }
    }
}
