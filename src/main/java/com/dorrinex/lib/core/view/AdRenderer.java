/*
 * Contract for banner renderers: load builds the ad view from a string array and reports through
 * the messenger, after which getView returns that view.
 */
package com.dorrinex.lib.core.view;

import android.app.Activity;
import android.view.View;

import com.dorrinex.lib.ad.BannerAdLoader;

public interface AdRenderer {

    public String getType();

    public void load(Activity _activity, final BannerAdLoader _bannerView, final AdMessenger _messenger, String[] data);

    public View getView();
}
