/*
 * A dialog click listener held by a QuitDialogTask; its onClick is empty, so a click does nothing
 * of its own.
 */
package com.dorrinex.spacedogplus;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final QuitDialogTask	owner;
	
	DismissDialogListener(QuitDialogTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
