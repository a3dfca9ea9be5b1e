/*
 * Starts Obbelia purchases from an Activity. The constructor stores the activity and environment,
 * then passes the application context and a permission name to a_2.a. purchase launches
 * DorrinexObbeliaActivity with the service id, secret and message as extras. Results arrive later
 * through DorrinexObbeliaStatusReceiver, which reports them to the static listener field, so the
 * app should set listener before purchasing to hear the outcome.
 */
package com.dorrinex.lib.obbelia;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorrinex.lib.config.ObbeliaConfig;
import com.dorrinex.lib.config.ObbeliaEnvironment;
import com.obbelia.android.a_2;

/**
 * API for DorrinexObbelia. This API allows sending requests to Obbelia
 * <p>
 * All non-production environment will output logs.<br>
 */
public class ObbeliaHelper {

    private Activity activity;
    /**
     * Public and static so the receiver can reach it without a helper instance; all helpers share
     * one listener.
     */
    public static ObbeliaListener listener;

    public ObbeliaHelper(Activity activity, ObbeliaEnvironment environment){
        initialize(activity, environment);
    }

    private void initialize(Activity activity, ObbeliaEnvironment environment){

        this.activity = activity;

        // Static config, so this environment also decides logging in the receiver, and a later
        // helper overwrites it.
        ObbeliaConfig.environment = environment;

        if (ObbeliaConfig.isNonProduction()){
            Log.d(ObbeliaConfig.tag, "Obbelia Initialization - START");
        }

        a_2.a(this.activity.getApplicationContext(), "com.dorrinex.lib.obbelia.PAYMENT_BROADCAST_PERMISSION");
    }

    public void purchase(String serviceId, String secret){
        // Same as the three-argument form with a null message extra.
        purchase(serviceId, secret, null);
    }

    public void purchase(String serviceId, String secret, String message){

        if (ObbeliaConfig.isNonProduction()){
            Log.d(ObbeliaConfig.tag, "Obbelia purchase - START - serviceId: " + serviceId);
        }

        // The extra keys serviceId, secret and message must match the ones
        // DorrinexObbeliaActivity.onCreate reads.
        Intent intent = new Intent(activity.getApplicationContext(), DorrinexObbeliaActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("secret", secret);
        intent.putExtra("message", message);

        // Started from the stored Activity, not from the application context, so no new-task flag
        // is needed.
        activity.startActivity(intent);
    }
}
