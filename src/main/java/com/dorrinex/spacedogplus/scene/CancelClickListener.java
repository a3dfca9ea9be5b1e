/*
 * Click handler for the button labelled BUTTON_CANCEL in AlarmDialogTask; its onClick does
 * nothing, so choosing it lets the dialog close without buyBoost being called.
 */
package com.dorrinex.spacedogplus.scene;

import android.content.DialogInterface;

/**
 * Annulation.
 *
 */
class CancelClickListener implements DialogInterface.OnClickListener
{
    /** Tâche propriétaire. */
    final AlarmDialogTask owner;

    CancelClickListener(final AlarmDialogTask alarmDialogTask) {
        super();
        owner = alarmDialogTask;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // Nothing
    }
}
