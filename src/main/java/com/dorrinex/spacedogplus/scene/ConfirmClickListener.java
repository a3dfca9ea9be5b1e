/*
 * Click handler for the button labelled BUTTON_OK in AlarmDialogTask; it reaches the activity
 * through the task's owning scene and calls buyBoost, whatever button id is passed.
 */
package com.dorrinex.spacedogplus.scene;

import android.content.DialogInterface;

/**
 * Confirmation.
 *
 */
class ConfirmClickListener implements DialogInterface.OnClickListener
{
    /** Tâche propriétaire. */
    final AlarmDialogTask owner;

    ConfirmClickListener(final AlarmDialogTask alarmDialogTask) {
        super();
        owner = alarmDialogTask;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        owner.owner.activity.buyBoost();
    }
}
