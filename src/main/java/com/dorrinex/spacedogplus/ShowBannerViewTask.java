package com.dorrinex.spacedogplus;

import android.view.View;

class ShowBannerViewTask implements Runnable
{
	final MainActivity	activity;
	
	ShowBannerViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		// The banner stays hidden while ftuActive is set.
		if (!activity.ftuActive)
			activity.bannerView.setVisibility(View.VISIBLE);
	}
}
