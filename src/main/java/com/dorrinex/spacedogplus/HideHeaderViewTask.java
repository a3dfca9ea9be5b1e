/*
 * A Runnable that sets the activity's headerView visibility to the value 10 on each run.
 */
package com.dorrinex.spacedogplus;

class HideHeaderViewTask implements Runnable
{
	final MainActivity	activity;
	
	HideHeaderViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.headerView.setVisibility(10);
	}
}
