/*
 * Fans lifecycle and session events out to two static listener lists shared by the whole process:
 * each lifecycle method calls one BannerListener callback on every entry of listeners, and each
 * session method calls one InterstitialListener callback on every entry of trackers.
 */
package com.dorrinex.lib.ad;

import java.util.LinkedList;

public class LifecycleDispatcher {

    /**
     * Listeners are called in insertion order, since LinkedList iterates front to back.
     */
    private static LinkedList<BannerListener> listeners = new LinkedList<>();
    private static LinkedList<InterstitialListener> trackers = new LinkedList<>();

    public static void onResume() {
        for (BannerListener listener : listeners)
            listener.onLoaded();
    }

    public static void onPause() {
        for (BannerListener listener : listeners)
            listener.onRefreshed();
    }

    public static void onStart() {
        for (BannerListener listener : listeners)
            listener.onClosed();
    }

    public static void onStop() {
        for (BannerListener listener : listeners)
            listener.onError();
    }

    public static void onDestroy() {
        for (BannerListener listener : listeners)
            listener.onShown();
    }

    /**
     * The event string is passed unchanged to every tracker's onAdError.
     */
    public static void trackEvent(String event) {
        for (InterstitialListener tracker : trackers)
            tracker.onAdError(event);
    }

    public static void startSession() {
        for (InterstitialListener tracker : trackers)
            tracker.onAdReady();
    }

    public static void pauseSession() {
        for (InterstitialListener tracker : trackers)
            tracker.onAdShown();
    }

    public static void endSession() {
        for (InterstitialListener tracker : trackers)
            tracker.onAdClosed();
    }
}
