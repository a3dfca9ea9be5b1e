package com.obbelia.android.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmNoListener implements DialogInterface.OnClickListener
{

    JsConfirmNoListener(JsResult result)
    {
        this.result = result;
    }

    /**
     * Makes the page's confirm() call return false.
     */
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        result.cancel();
    }

    private JsResult result;
}
