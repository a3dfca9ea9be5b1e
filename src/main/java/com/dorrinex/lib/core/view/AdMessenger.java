/*
 * Queues ad load results on a Handler so they are handled on that handler's thread: notifyLoaded
 * sends message 0 carrying the ad's view, notifyFailed sends message 1 with no payload.
 */
package com.dorrinex.lib.core.view;

import android.os.Handler;

import com.dorrinex.lib.ad.LifecycleDispatcher;

public class AdMessenger {
    Handler handler;

    public AdMessenger(Handler handler) {
        this.handler = handler;
    }

    public void notifyFailed() {
        handler.sendMessage(handler.obtainMessage(1));
    }

    public void notifyLoaded(final AdRenderer ad) {
        // Lifecycle listeners run on the caller's thread before the message is queued.
        LifecycleDispatcher.onStart();

        handler.sendMessage(handler.obtainMessage(0, ad.getView()));
    }
}
