package com.obbelia.android.payment;

import android.content.DialogInterface;

import com.obbelia.android.ObbeliaActivity;

final class ActivityCancelListener implements DialogInterface.OnCancelListener
{

    ActivityCancelListener(ObbeliaActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Any cancel of the dialog finishes the activity with a false result.
     */
    public final void onCancel(DialogInterface dialogInterface)
    {
        activity.finishWithResult(false);
    }

    private ObbeliaActivity activity;
}
