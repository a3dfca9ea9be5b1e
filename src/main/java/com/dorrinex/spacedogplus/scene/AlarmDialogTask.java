/*
 * Builds and shows a dialog titled and described with the alarm duck item strings, posted to the
 * UI thread by EndGameScene.showAlarmDialog. The dialog cannot be cancelled, so it closes only
 * through its buttons: the one labelled BUTTON_CANCEL runs CancelClickListener, and the one
 * labelled BUTTON_OK runs ConfirmClickListener, which calls buyBoost.
 */
package com.dorrinex.spacedogplus.scene;

import android.app.AlertDialog;

import com.dorrinex.spacedogplus.R;

/**
 * Affiche une boîte de dialogue d'alarme.
 *
 */
class AlarmDialogTask implements Runnable
{
    /** Scène propriétaire. */
    final EndGameScene owner;

    AlarmDialogTask(final EndGameScene endGameScene) {
        super();
        owner = endGameScene;
    }

    public void run() {
		AlertDialog.Builder adb = new AlertDialog.Builder(owner.activity);
		adb.setTitle(owner.activity.getString(R.string.ITEM_ALARMDUCK_TITLE))
		.setMessage(owner.activity.getString(R.string.ITEM_ALARMDUCK_DESCRIPTION))
		.setCancelable(false)
		.setPositiveButton(owner.activity.getString(R.string.BUTTON_CANCEL),
				new CancelClickListener(this))
				.setNegativeButton(owner.activity.getString(R.string.BUTTON_OK),
						new ConfirmClickListener(this));
		AlertDialog alert = adb.create();
		alert.show();
	}
}
