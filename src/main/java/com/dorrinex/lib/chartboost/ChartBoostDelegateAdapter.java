/*
 * Bridges Chartboost SDK delegate callbacks to a ChartBoostListener. Interstitial show, dismiss
 * and load-failure events are passed on with their location string. A dismissed interstitial is
 * cached again at the same location when ChartBoostConfig.enabled is set. More-apps, close and
 * click events are accepted and ignored, and every should-query answers true, so nothing here
 * stops the SDK from requesting or displaying content. ChartBoostHelper.addInterstitialListener
 * creates instances and installs each one as the SDK delegate.
 */
package com.dorrinex.lib.chartboost;

import android.util.Log;

import com.dorrinex.lib.config.ChartBoostConfig;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

class ChartBoostDelegateAdapter implements ChartboostDelegate {
    final ChartBoostHelper helper;
    private Chartboost chartboost;
    private ChartBoostListener listener;

    /**
     * The listener is called without a null check in three callbacks, so it must be non-null. A
     * null listener throws NullPointerException on the first shown, dismissed or failed event.
     */
    public ChartBoostDelegateAdapter(ChartBoostHelper helper, Chartboost chartboost, ChartBoostListener listener){
        this.helper = helper;
        this.chartboost = chartboost;
        this.listener = listener;
    }

    @Override
    public void didCacheInterstitial(String location)
    {
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost didCacheInterstitial - " + location);
        }
    }

    @Override
    public void didFailToLoadInterstitial(String location)
    {
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost didFailToLoadInterstitial - " + location);
        }

        // No new cache attempt follows a load failure; only a dismissal starts caching again.
        listener.onFailedToLoad(location);
    }

    @Override
    public void didDismissInterstitial(String location)
    {
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost didDsmissInterstitial - " + location);
        }

        // The listener hears of the dismissal before the next ad for that location is requested.
        listener.onDismissed(location);

        if (ChartBoostConfig.enabled){
            if (ChartBoostConfig.isNonProduction()){
                Log.d(ChartBoostConfig.tag, "DorrinexChartBoost auto-recaching interstitial - " + location);
            }
            // Caches by the location string the SDK reported, so the next show at that location
            // can find an ad ready. With enabled false nothing is cached here, and the app must
            // call cacheInterstitial itself.
            chartboost.cacheInterstitial(location);
        }
    }

    @Override
    public void didCloseInterstitial(String location)
    {
    }

    @Override
    public void didClickInterstitial(String location)
    {
    }

    @Override
    public void didShowInterstitial(String location)
    {
        if (ChartBoostConfig.isNonProduction()){
            Log.d(ChartBoostConfig.tag, "DorrinexChartBoost didShowInterstitial - " + location);
        }

        listener.onShown(location);
    }

    @Override
    public void didCacheMoreApps()
    {
    }

    @Override
    public void didClickMoreApps()
    {
    }

    @Override
    public void didCloseMoreApps()
    {
    }

    @Override
    public void didDismissMoreApps()
    {
    }

    @Override
    public void didFailToLoadMoreApps()
    {
    }

    @Override
    public void didShowMoreApps()
    {
    }

    @Override
    public boolean shouldDisplayInterstitial(String location)
    {
        // Answering true for every location lets each cached interstitial be shown; there is no
        // frequency limit in this class.
        return true;
    }

    @Override
    public boolean shouldDisplayLoadingViewForMoreApps()
    {
        return true;
    }

    @Override
    public boolean shouldDisplayMoreApps()
    {
        return true;
    }

    @Override
    public boolean shouldRequestInterstitial(String location)
    {
        return true;
    }

    @Override
    public boolean shouldRequestInterstitialsInFirstSession()
    {
        return true;
    }

    @Override
    public boolean shouldRequestMoreApps()
    {
        return true;
    }
}
