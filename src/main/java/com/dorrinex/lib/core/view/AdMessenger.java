package com.dorrinex.lib.core.view;

import android.os.Handler;
import android.os.Message;

import com.dorrinex.lib.ad.LifecycleDispatcher;

/**
 * Message what 0 carries the ad view, and 1 means failure. handler must be set before either call.
 */
public class AdMessenger {
    Handler handler;

    public AdMessenger(Handler handler) {
        this.handler = handler;
    }

    public void notifyFailed() {
        Message m = handler.obtainMessage(1);
        handler.sendMessage(m);
    }

    public void notifyLoaded(final AdRenderer ad) {
        // Banner listeners get onClosed before the view message is queued.
        LifecycleDispatcher.onStart();

        Message m = handler.obtainMessage(0, ad.getView());
        handler.sendMessage(m);
    }
}
