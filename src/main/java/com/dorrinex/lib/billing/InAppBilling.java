/*
 * Wraps a bound billing service for one Activity. setup binds the service; queryInventory and
 * getSkuDetails start worker-thread loaders; consumeAsync starts a ConsumeTask. launchPurchaseFlow
 * opens the purchase screen, whose result must be passed back through handleActivityResult. The
 * package-visible fields activity, billingService, billingSupported and publicKey are read by
 * those loader and task classes. requestCode, purchasePending and the stored listener tie a
 * launchPurchaseFlow call to the later handleActivityResult that reports its outcome.
 */
package com.dorrinex.lib.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.dorrinex.lib.config.AppConfig;
import com.dorrinex.lib.config.AppEnvironment;
import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;

public class InAppBilling {
    /**
     * Log tag used here, in ConsumeTask and in SetupAdapter; those calls log only when
     * AppConfig.isNonProduction() is true.
     */
    public static String logTag = "DorrinexBilling";

    Activity activity;

    /**
     * Called directly from the worker threads of the tasks; dispose sets it back to null.
     */
    IInAppBillingService billingService;

    private ServiceConnection serviceConnection;
    boolean initialized;
    /**
     * Checked before launchPurchaseFlow, consumeAsync, handleActivityResult and InventoryLoader do
     * any work; init starts it as false.
     */
    boolean billingSupported;
    /**
     * Set at the end of launchPurchaseFlow and cleared in handleActivityResult; while it is true,
     * launchPurchaseFlow answers onBusy.
     */
    private boolean purchasePending;
    /**
     * Code of the latest purchase launch; handleActivityResult ignores any result whose code
     * differs.
     */
    private int requestCode;
    /**
     * When null, signature verification is skipped both here and in PurchaseQueryTask, and every
     * purchase is accepted.
     */
    String publicKey;

    /**
     * Listener from the last launchPurchaseFlow call; handleActivityResult reports to it.
     */
    private BillingListener listener;

    public InAppBilling(Activity activity, String publicKey) {
        init(activity, publicKey);
    }

    /**
     * A missing RESPONSE_CODE counts as 0, which callers treat as success. An Integer is returned
     * as is, a Long is cast to int (7L gives 7), and any other type throws.
     */
    private int getResponseCodeFromIntent(Intent i) {
        Object code = i.getExtras().get("RESPONSE_CODE");
        if (code == null) return 0;
        else if (code instanceof Integer) return ((Integer) code).intValue();
        else if (code instanceof Long) return (int) ((Long) code).longValue();
        else throw new RuntimeException("Unexpected type for intent response code: " + code.getClass().getName());

    }

    /**
     * Same rules applied to a Bundle; package-visible because PurchaseQueryTask and SkuDetailsTask
     * read their replies through it.
     */
    int getResponseCodeFromBundle(Bundle b) {
        Object code = b.get("RESPONSE_CODE");
        if (code == null) return 0;
        else if (code instanceof Integer) return ((Integer) code).intValue();
        else if (code instanceof Long) return (int) ((Long) code).longValue();
        else throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /**
     * Only stores the arguments and resets the flags; nothing is bound until setup is called.
     */
    private void init(Activity activity, String publicKey) {
        this.activity = activity;
        this.publicKey = publicKey;

        this.billingSupported = false;
        this.purchasePending = false;
    }

    // unbinds service
    public void dispose() {
        if (serviceConnection != null) {
            // Since serviceConnection becomes null below, a second dispose call does nothing.
            if (activity != null) activity.unbindService(serviceConnection);
            serviceConnection = null;
            billingService = null;
        }
    }

    public void setup(SetupListener setupListener, BillingListener billingListener, AppEnvironment environment) {
        // Set globally before the first log, so isNonProduction already reflects the new
        // environment.
        AppConfig.environment = environment;

        if (AppConfig.isNonProduction()) {
            Log.d(logTag, "Initialization - START");
        }

        // Reports the setup result, then checks for already purchased items
        SetupAdapter setupAdapter = new SetupAdapter(this, setupListener, billingListener);

        serviceConnection = new BillingServiceConnection(this, setupAdapter);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending"); // a service intent must be explicit since Android 5.0
        if (!activity.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) { // service available to handle that Intent
            // Binding completes later through serviceConnection, not on return from bindService.
            activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } // else : no billing service
        else {
            // With no matching service, setup fails synchronously, and because the result is false
            // no inventory query follows.
            if (setupAdapter != null)
                setupAdapter.notifySetupResult(false, "Billing service unavailable on device.");
        }
    }

    public void queryInventory(BillingListener listener) {
        // With no InventoryListener, the query's outcome reaches only the BillingListener's
        // callbacks.
        queryInventoryAsync(listener, null);
    }

    public void queryInventoryAsync(BillingListener billingListener, InventoryListener inventoryListener) {
        // The loader starts its work from its constructor and builds a Handler, so the calling
        // thread needs a Looper.
        new InventoryLoader(this, billingListener, inventoryListener);
    }

    /**
     * Listen to {@link InAppBilling#handleActivityResult(int, int, android.content.Intent)} result
     */
    public void launchPurchaseFlow(String sku, BillingListener listener) {
        // Stored before the checks, so the early callbacks and the later handleActivityResult both
        // use this listener.
        this.listener = listener;

        if (!billingSupported) {
            if (this.listener != null) this.listener.onNotSupported();
            return;
        }
        if (purchasePending) {
            if (this.listener != null) this.listener.onBusy();
            return;
        }
        try {
            Bundle buyIntentBundle = billingService.getBuyIntent(3, activity.getPackageName(), sku, "inapp", null);
            // A non-zero response reports failure at once and returns before purchasePending is
            // set.
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != 0) {
                if (this.listener != null)
                    this.listener.onPurchaseFinished(sku, "", "", "", false, "Unable to purchase item");
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

            // Uses the current AppConfig.appId and then advances it; for example, 5 becomes this
            // launch's code and appId becomes 6, so an older result no longer matches.
            requestCode = AppConfig.appId++;
            // The result arrives in the Activity's onActivityResult, which has to forward it to
            // handleActivityResult.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException e) {
            if (this.listener != null)
                this.listener.onPurchaseFinished(sku, "", "", "", false, e.toString());
        } catch (IntentSender.SendIntentException e) {
            if (this.listener != null)
                this.listener.onPurchaseFinished(sku, "", "", "", false, e.toString());
        } catch (Exception e) {
            if (this.listener != null)
                this.listener.onPurchaseFinished(sku, "", "", "", false, e.toString());
        }
        // Reached after the try block and after any catch; only the returns above skip it.
        purchasePending = true;
    }

    /**
     * Consumes the purchase on a background thread and reports the result through
     * {@link BillingListener#onConsumeFinished(String, boolean)}
     */
    public void consumeAsync(String sku, String token, BillingListener listener) {
        if (!billingSupported) {
            // Reported synchronously on the caller's thread, unlike the posted consume results.
            if (listener != null) listener.onNotSupported();
            return;
        }
        // Bound to the calling thread's Looper, so the consume results come back on that thread.
        Handler handler = new Handler();
        new Thread(new ConsumeTask(this, token, sku, handler, listener)).start();
    }

    public void getSkuDetails(ArrayList<String> skus, SkuDetailsListener listener) {
        new SkuDetailsLoader(this, skus, listener);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false tells the caller the result belongs to another request; every other path
        // returns true.
        if (requestCode != this.requestCode) return false;
        if (!billingSupported) {
            if (this.listener != null) this.listener.onNotSupported();
            return true;
        }
        // Cleared before the data checks, so a new purchase can start even when this result cannot
        // be used.
        purchasePending = false;
        if (data == null) {
            if (this.listener != null) this.listener.onError("Null data result");
            return true;
        }

        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Success needs both RESULT_OK and a response code of 0, and a missing RESPONSE_CODE
        // counts as 0.
        if (resultCode == activity.RESULT_OK && responseCode == 0) {
            if (purchaseData == null || dataSignature == null) {
                if (this.listener != null) this.listener.onError("Null purchaseData or dataSignature");
                return true;
            }
            try {
                // A JSONException raised anywhere in this block is reported as a parse failure
                // through onError.
                PurchaseData d = new PurchaseData(purchaseData, dataSignature);
                String sku = d.getProductId();
                String orderId = d.getOrderId();
                // Check for signature verification only if public key is set
                if (publicKey != null && !SignatureVerifier.verifyPurchase(publicKey, purchaseData, dataSignature)) {
                    if (this.listener != null) this.listener.onPurchaseFinished(sku, "", "", "", false, "Signature verification failed");
                    return true;
                }

                // The receipt is the raw purchase JSON, passed on together with its signature.
                if (this.listener != null) this.listener.onPurchaseFinished(sku, orderId, purchaseData, dataSignature, true, "Success");
            } catch (JSONException e) {
                if (this.listener != null) this.listener.onError("Failed to parse purchase data");
                return true;
            }
        } else if (resultCode == activity.RESULT_CANCELED) {
            // Cancellation is reported through onError, not through a failed onPurchaseFinished.
            if (this.listener != null) this.listener.onError("User canceled");
        } else {
            if (this.listener != null) this.listener.onError("Unknown purchase response");
        }
        return true;
    }
}
