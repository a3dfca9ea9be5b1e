/*
 * Wraps the shared Chartboost instance for one Activity. The constructor records the environment
 * and calls onCreate with the app id and secret; the other methods pass calls through to the SDK.
 * start, stop and destroy hand the stored activity to the SDK calls of the same lifecycle names,
 * and handleBackPressed returns the SDK's answer for the back key. Interstitial events reach the
 * app only after addInterstitialListener installs a ChartBoostDelegateAdapter.
 */
package com.dorrinex.lib.chartboost;

import android.app.Activity;
import android.util.Log;

import com.dorrinex.lib.config.ChartBoostConfig;
import com.dorrinex.lib.config.ChartBoostEnvironment;
import com.chartboost.sdk.Chartboost;

/**
 * API for DorrinexChartBoost. This API allows sending requests to ChartBoost
 * <p>
 * All non-production environment will output logs.<br>
 */
public class ChartBoostHelper {

    private Activity activity;
    private Chartboost chartboost;

    public ChartBoostHelper(Activity activity, String appId, String secret, ChartBoostEnvironment environment){
        initialize(activity, appId, secret, environment);
    }

    private void initialize(Activity activity, String appId, String secret, ChartBoostEnvironment environment){

        // The environment is written to static config before the first isNonProduction check, so
        // that check and every later log decision in this package see it. Because the field is
        // static, a second helper overwrites it for all of them.
        ChartBoostConfig.environment = environment;
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost INITIALIZED - appID: " + appId);
        }

        this.activity = activity;

        chartboost = Chartboost.sharedChartboost();
        chartboost.onCreate(this.activity, appId, secret, null);
    }

    public void showInterstitial(){
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost showInterstitial - Default");
        }
        // No location is passed, so the SDK's default location is used.
        chartboost.showInterstitial();
    }

    public void addInterstitialListener(ChartBoostListener listener){
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost addInterstitialListener");
        }
        // Each call builds a new adapter and sets it as the delegate, so only the listener from
        // the latest call receives events.
        chartboost.setDelegate(new ChartBoostDelegateAdapter(this, chartboost, listener));
    }

    public void cacheInterstitial(){
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost cacheInterstitial - Default");
        }
        // Caches for the default location, as showInterstitial uses.
        chartboost.cacheInterstitial();
    }

    public void start(){
        // The session is started before onStart on every call to start.
        chartboost.startSession();
        chartboost.onStart(activity);
    }

    public void stop(){
        chartboost.onStop(activity);
    }

    public void destroy(){
        chartboost.onDestroy(activity);
    }

    public Boolean handleBackPressed() {
        // The SDK's boolean result is boxed into a Boolean.
        return chartboost.onBackPressed();
    }
}
