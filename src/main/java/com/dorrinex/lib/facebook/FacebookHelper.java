/*
 * Thin public entry point over FacebookManager. The constructor stores the environment in
 * MiscConfig and builds the manager; each other method passes its arguments on unchanged. The
 * hosting Activity must forward its onActivityResult here, so that login and permission flows
 * started by showDialog and request can complete.
 */
package com.dorrinex.lib.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorrinex.lib.config.MiscConfig;
import com.dorrinex.lib.config.MiscEnvironment;

/**
 * API for DorrinexFacebook. This API allows sending requests to Facebook
 * <p>
 * All non-production environment will output logs.<br>
 */
public class FacebookHelper {

    private FacebookManager facebookManager;

    public FacebookHelper(Activity activity, String appId, String[] permissions, MiscEnvironment environment){
        initialize(activity, appId, permissions ,environment);
    }

    private void initialize(Activity activity, String appId, String[] permissions, MiscEnvironment environment){

        // This check runs before the environment is assigned below, so it reads whatever value
        // MiscConfig held beforehand.
        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook INITIALIZED");
        }

        MiscConfig.environment = environment;
        // The manager keeps appId in a static field, so building a second helper changes the app
        // id used by every manager.
        facebookManager = new FacebookManager(activity, appId, permissions);
    }

    public String getAccessToken() {

        return facebookManager.getAccessToken();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        facebookManager.onActivityResult(requestCode, resultCode, data);
    }

    public void showDialog(String type, Bundle dialogParams, LifecycleListener dialogListener){
        facebookManager.showDialog(type, dialogParams, dialogListener);
    }

    public void request(String method, String graphPath, Bundle params, ResultListener requestListener){
        facebookManager.request(method, graphPath, params, requestListener);
    }

    public Boolean isSessionOpen(){
        return facebookManager.isSessionOpen();
    }

    public void closeSession(){
        facebookManager.closeSession();
    }
}
