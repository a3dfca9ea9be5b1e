/*
 * Wraps OnlineXmlLoader.notifyListener as a Runnable so that load can deliver cached offers on the
 * main thread.
 */
package com.obbelia.android.payment;

final class NotifyRunnable implements Runnable {
    private OnlineXmlLoader controller;

    NotifyRunnable(OnlineXmlLoader controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.notifyListener();
    }
}
