/*
 * Sends mpayments purchase requests from one Activity. The constructor records the environment,
 * turns on library debug logging outside production and attaches the caller's PurchaseListener,
 * which receives the purchase results. purchase builds a PurchaseRequest from a package id, with
 * an optional client id and package index, enables test mode outside production and starts it from
 * the stored activity.
 */
package com.dorrinex.lib.purchase2;

import android.app.Activity;
import android.util.Log;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseManager;
import c.mpayments.android.PurchaseRequest;
import c.mpayments.android.util.Logger;

import com.dorrinex.lib.config.CentiliConfig;
import com.dorrinex.lib.config.CentiliEnvironment;

/**
 * API for DorrinexPurchase. This API allows sending purchase requests through mpayments.
 * <p>
 * All non-production environment will output logs and run purchases in test mode.<br>
 */
public class PurchaseHelper {

    private Activity activity;

    public PurchaseHelper(Activity activity, PurchaseListener listener, CentiliEnvironment environment){
        initialize(activity, listener, environment);
    }

    private void initialize(Activity activity, PurchaseListener listener, CentiliEnvironment environment){

        this.activity = activity;

        // Static config, so the environment set here decides logging and test mode for every later
        // purchase, and a second helper overwrites it.
        CentiliConfig.environment = environment;

        if (CentiliConfig.isNonProduction()){
            Log.d(CentiliConfig.tag, "initialize - START");
            Logger.setDebugModeEnabled(true);
        }

        // The listener is attached once, at construction, through a static PurchaseManager call.
        PurchaseManager.attachPurchaseListener(listener);
    }

    public void purchase(String packageId, String clientId){
        // -1 marks no index; it fails the index > -1 check, so no package index is set.
        purchase(packageId, clientId, -1);
    }

    public void purchase(String packageId, String clientId, int index){

        if (CentiliConfig.isNonProduction()){
            Log.d(CentiliConfig.tag, "purchase - START - apiKey: " + packageId + ", clientId: " + clientId);
        }

        PurchaseRequest purchaseRequest = new PurchaseRequest(packageId);

        // A null clientId leaves the client id unset.
        if (clientId != null){
            purchaseRequest.setClientId(clientId);
        }

        // Any negative index is ignored, and 0 and above are passed on. Example: index 2 sets
        // package index 2, while -5 sets nothing.
        if (index > -1){
            purchaseRequest.setPackageIndex(index);
        }

        if (CentiliConfig.isNonProduction()){
            // Outside production every purchase runs in test mode.
            purchaseRequest.setTestModeEnabled(true);
        }

        PurchaseManager.startPurchase(purchaseRequest, activity);
    }
}
