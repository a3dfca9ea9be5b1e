/*
 * A Runnable that sets bottomView's visibility to the value 10, and does nothing when bottomView
 * is null.
 */
package com.dorrinex.spacedogplus;

class HideOptionalViewTask implements Runnable
{
	final MainActivity	activity;
	
	HideOptionalViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		if (activity.bottomView != null)
			activity.bottomView.setVisibility(10);
	}
}
