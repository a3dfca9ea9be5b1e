package com.obbelia.android.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertCancelListener implements DialogInterface.OnCancelListener
{

    JsAlertCancelListener(JsResult result)
    {
        this.result = result;
    }

    /**
     * A cancelled alert dialog still resolves result, unblocking the page's script.
     */
    public final void onCancel(DialogInterface dialog)
    {
        result.cancel();
    }

    private JsResult result;
}
