/*
 * A dialog click listener that, for any button index, finishes the activity reached through its
 * owning QuitDialogTask.
 */
package com.dorrinex.spacedogplus;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
	final QuitDialogTask	owner;
	
	ExitDialogListener(QuitDialogTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.activity.finish();
	}
}
