package com.obbelia.android.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmCancelListener implements DialogInterface.OnCancelListener
{

    JsConfirmCancelListener(JsResult result)
    {
        this.result = result;
    }

    /**
     * Cancelling the dialog also makes confirm() return false, same as no.
     */
    public final void onCancel(DialogInterface dialog)
    {
        result.cancel();
    }

    private JsResult result;
}
