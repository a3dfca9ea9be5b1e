/*
 * A Runnable that makes the activity's crossSellingView visible each time it runs, with no
 * conditions checked.
 */
package com.dorrinex.spacedogplus;

import android.view.View;

class ShowSecondViewTask implements Runnable
{
	final MainActivity	activity;
	
	ShowSecondViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.crossSellingView.setVisibility(View.VISIBLE);
	}
}
