/*
 * It shows an interstitial ad unless adsDisabled is set, then makes the content view visible; a
 * failure in the ad call is logged and does not stop the view from showing.
 */
package com.dorrinex.spacedogplus;

import android.util.Log;
import android.view.View;

import com.dorrinex.lib.ads.AdManager;

class ShowAfterInitTask implements Runnable
{
	final MainActivity	activity;
	
	ShowAfterInitTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		try
		{
			// None once the no-ads pack is owned.
			if (!activity.adsDisabled)
				AdManager.getInstance().showInterstitial();
		}
		catch (Exception e)
		{
			Log.e("SPACEDOG", "", e);
		}
		
		activity.contentView.setVisibility(View.VISIBLE);
	}
}
