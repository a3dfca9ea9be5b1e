/*
 * Unless isCellFishVersion is true, it asks the activity's promotion handler to fetch
 * cross-selling data and passes it crossSellingCallback.
 */
package com.dorrinex.spacedogplus;

class CrossSellingTask implements Runnable
{
	final MainActivity	activity;
	
	CrossSellingTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		if (activity.isCellFishVersion() == false)
		{
			if (activity.isAmazonVersion())
				activity.getPromotionHandler().fetchCrossSelling(activity.crossSellingCallback);
			else
				activity.getPromotionHandler().fetchCrossSelling(activity.crossSellingCallback);
		}
	}
}
