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
		// It stays hidden for good once the no-ads pack is owned.
		if (!activity.ftuActive)
			if (!activity.adsDisabled)
				activity.bannerView.setVisibility(View.VISIBLE);
	}
}
