/*
 * A Runnable that sets the activity's loadingView visibility to the value 10 on each run.
 */
package com.dorrinex.spacedogplus;

class HideLoadingViewTask implements Runnable
{
	final MainActivity	activity;
	
	HideLoadingViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.loadingView.setVisibility(10);
	}
}
