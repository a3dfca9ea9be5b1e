/*
 * Queries the billing service for details of the loader's SKUs on a worker thread and posts
 * exactly one result runnable to the loader's handler.
 */
package com.dorrinex.lib.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

class SkuDetailsTask implements Runnable {
    final SkuDetailsLoader fetcher;

    SkuDetailsTask(SkuDetailsLoader fetcher) {
        this.fetcher = fetcher;
    }

    public void run() {
        Bundle querySkus = new Bundle();
        // The loader's list itself goes into the request bundle.
        querySkus.putStringArrayList("ITEM_ID_LIST", fetcher.skus);
        try {
            Bundle skuDetails = fetcher.billing.billingService.getSkuDetails(3, fetcher.billing.activity.getPackageName(), "inapp", querySkus);
            // Without DETAILS_LIST the response code decides: for example, 5 posts PostSkuError,
            // while 0 or a missing RESPONSE_CODE posts PostEmptySkuResult.
            if (!skuDetails.containsKey("DETAILS_LIST")) {
                int response = fetcher.billing.getResponseCodeFromBundle(skuDetails);
                if (response != 0) {
                    fetcher.handler.post(new PostSkuError(this, response));
                } else {
                    fetcher.handler.post(new PostEmptySkuResult(this));
                }
            } else {
                // A DETAILS_LIST that is present is posted as is, without checking the response
                // code.
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                fetcher.handler.post(new PostSkuDetails(this, responseList));
            }
        } catch (RemoteException e) {
            fetcher.handler.post(new PostSkuRemoteError(this, e));
        }
        catch (Exception e) {
            fetcher.handler.post(new PostSkuException(this, e));
        }

    }
}
