/*
 * Callbacks through which the interstitial loader and its click handler report load failure,
 * clicks and view handover, plus orientation, fullscreen and cancel settings.
 */
package com.dorrinex.lib.core.view;

import android.view.View;

public interface InterstitialViewListener {

    public void onShown();
    public void onClicked();
    public void onClosed();
    public void onLoadFailed();

    public boolean isLandscape();
    public boolean isPortrait();
    public boolean isFullscreen();

    public void setCancelable(boolean v);

    public void onContainerReady(View v);
    public void onImageReady(View v);
    public void onImageRemoved(View v);

    public void onDismissed();
}
