/*
 * Broadcast receiver that reports the billing result of an Obbelia purchase to the app through the
 * static ObbeliaHelper.listener. It reads the status from the intent extras, logs it in
 * non-production environments and calls one listener method per broadcast. Only success also
 * passes on the service_id extra.
 */
package com.dorrinex.lib.obbelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorrinex.lib.config.ObbeliaConfig;

/**
 * Maps the billing_status extra onto ObbeliaListener: 2 is success, 1 pending, 0 cancelled, and
 * any other value is failure.
 */
public class DorrinexObbeliaStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent must carry extras, or getInt throws. A missing billing_status reads as 0 and
        // is reported as cancelled.
        Bundle extras = intent.getExtras();
        int status = extras.getInt("billing_status");

        if (ObbeliaConfig.isNonProduction()){
            Log.d(ObbeliaConfig.tag, "DorrinexObbeliaStatusReceiver - Message received - status: " + status);
        }

        switch (status) {
            case 2:
                // service_id may be absent, in which case onSuccess receives null.
                String serviceId = extras.getString("service_id");
                if (ObbeliaConfig.isNonProduction()){
                    Log.d(ObbeliaConfig.tag, "purchase success for item from service " + serviceId);
                }
                // The listener is a static field on ObbeliaHelper and may be unset; the event is
                // then dropped after logging.
                if (ObbeliaHelper.listener != null)
                    ObbeliaHelper.listener.onSuccess(serviceId);
                break;
            case 1:
                if (ObbeliaConfig.isNonProduction()){
                    Log.d(ObbeliaConfig.tag, "purchase pending");
                }
                if (ObbeliaHelper.listener != null)
                    ObbeliaHelper.listener.onPending();
                break;
            case 0:
                if (ObbeliaConfig.isNonProduction()){
                    Log.d(ObbeliaConfig.tag, "purchase cancelled");
                }
                if (ObbeliaHelper.listener != null)
                    ObbeliaHelper.listener.onCancelled();
                break;
            // Any value outside 0 to 2, for example -1 or 3, ends up here.
            default:
                if (ObbeliaConfig.isNonProduction()){
                    Log.d(ObbeliaConfig.tag, "purchase failure");
                }
                if (ObbeliaHelper.listener != null)
                    ObbeliaHelper.listener.onFailure();
                break;
        }
    }
}
