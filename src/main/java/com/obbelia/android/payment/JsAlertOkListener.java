package com.obbelia.android.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertOkListener implements DialogInterface.OnClickListener
{

    JsAlertOkListener(JsResult result)
    {
        this.result = result;
    }

    /**
     * Resolves the alert so the page's script continues past alert().
     */
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        result.confirm();
    }

    private JsResult result;
}
