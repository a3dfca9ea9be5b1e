/*
 * A Runnable that sets the activity's contentView visibility to the value 10 on each run.
 */
package com.dorrinex.spacedogplus;

class HideFirstViewTask implements Runnable
{
	final MainActivity	activity;
	
	HideFirstViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.contentView.setVisibility(10);
	}
}
