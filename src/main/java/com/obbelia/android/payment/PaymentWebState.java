/*
 * Holds the activity, service config, payment message and web view of a web payment. All four are
 * final, set once in the constructor, and the class declares no accessors.
 */
package com.obbelia.android.payment;

import android.webkit.WebView;

import com.obbelia.android.ObbeliaActivity;

public class PaymentWebState {

    private final ObbeliaActivity activity;
    private final ServiceConfig service;
    private final Message2 message;
    private final WebView webView;

    public PaymentWebState(ObbeliaActivity activity, ServiceConfig service, Message2 message, WebView webView) {
        this.activity = activity;
        this.service = service;
        this.message = message;
        this.webView = webView;
    }
}
