/*
 * A Runnable that sets the activity's mainView visibility to the value 10 on each run.
 */
package com.dorrinex.spacedogplus;

class HideMainViewTask implements Runnable
{
	final MainActivity	activity;
	
	HideMainViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.mainView.setVisibility(10);
	}
}
