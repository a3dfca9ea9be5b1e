/*
 * A Runnable that sets the activity's crossSellingView visibility to the value 10 on each run.
 */
package com.dorrinex.spacedogplus;

class HideSecondViewTask implements Runnable
{
	final MainActivity	activity;
	
	HideSecondViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.crossSellingView.setVisibility(10);
	}
}
