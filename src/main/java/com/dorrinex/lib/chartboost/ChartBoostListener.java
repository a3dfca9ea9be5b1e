package com.dorrinex.lib.chartboost;

/**
 * ChartBoostListener
 * <p>
 * Use to get ChartBoost interstitial event status.<br>
 */
public interface ChartBoostListener {

    /**
     * Each callback receives the location string the event came from.
     */
    void onShown(String location);
    void onDismissed(String location);
    void onFailedToLoad(String location);
}
