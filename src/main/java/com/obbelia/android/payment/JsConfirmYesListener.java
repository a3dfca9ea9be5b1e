package com.obbelia.android.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmYesListener implements DialogInterface.OnClickListener
{

    JsConfirmYesListener(JsResult result)
    {
        this.result = result;
    }

    /**
     * Makes the page's confirm() call return true.
     */
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        result.confirm();
    }

    private JsResult result;
}
