/*
 * A Runnable that makes the activity's headerView visible each time it runs, with no conditions
 * checked.
 */
package com.dorrinex.spacedogplus;

import android.view.View;

class ShowHeaderViewTask implements Runnable
{
	final MainActivity	activity;
	
	ShowHeaderViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.headerView.setVisibility(View.VISIBLE);
	}
}
