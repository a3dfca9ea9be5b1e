/*
 * A Runnable that sets the activity's bannerView visibility to the value 10 on each run.
 */
package com.dorrinex.spacedogplus;

class HideBannerViewTask implements Runnable
{
	final MainActivity	activity;
	
	HideBannerViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.bannerView.setVisibility(10);
	}
}
