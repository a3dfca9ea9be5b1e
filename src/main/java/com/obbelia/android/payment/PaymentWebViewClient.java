package com.obbelia.android.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obbelia.android.Config;
import com.obbelia.android.ObbeliaActivity;
import com.obbelia.android.Tracker2;

final class PaymentWebViewClient extends WebViewClient
{

    PaymentWebViewClient(ObbeliaActivity activity)
    {
        this.activity = activity;
    }

    public final void onPageFinished(WebView view, String url)
    {
        // Removes the activity's dialog with id 0 whenever a page finishes loading.
        activity.removeDialog(0);
    }

    public final void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl)
    {
        // Any load error shows a toast and closes the activity through closeOnError. No retry is
        // made.
        Tracker2.trackEvent("Widget load failed");
        String m = "Received error: " + Integer.toString(errorCode) + " " + description;
        Toast toast = Toast.makeText(view.getContext(), Config.getString(view.getContext(),"fetching_fail_no_data"),
                Toast.LENGTH_LONG);
        toast.show();
        activity.closeOnError();
    }

    public final void onUnhandledKeyEvent(WebView view, KeyEvent event)
    {
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // sms: links go to the system's SMS handler, and returning true keeps the WebView from
        // loading them. Other URLs load normally.
        if (url.startsWith("sms:"))
        {
            Intent isms = new Intent("android.intent.action.VIEW");
            isms.setData(Uri.parse(url));
            activity.startActivity(isms);
            return true;
        } else
        {
            return false;
        }
    }

    private ObbeliaActivity activity;
}
