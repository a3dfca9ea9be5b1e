/*
 * Builds and shows a quit confirmation dialog whose yes and no buttons get listeners built from
 * this task.
 */
package com.dorrinex.spacedogplus;

import android.app.AlertDialog;

class QuitDialogTask implements Runnable {
    final MainActivity activity;

    QuitDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // With setCancelable(false) the back key does not cancel the dialog, so it closes only
        // through one of its two buttons.
        builder.setMessage(this.activity.getString(R.string.QUIT_NOTIFICATION))
                .setCancelable(false)
                .setPositiveButton(this.activity.getString(R.string.BUTTON_YES), new ExitDialogListener(this))
                .setNegativeButton(this.activity.getString(R.string.BUTTON_NO), new DismissDialogListener(this));
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
