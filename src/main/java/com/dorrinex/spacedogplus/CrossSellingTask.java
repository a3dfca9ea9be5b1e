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
		// When the version check is true, nothing is shown. Otherwise the ID string depends on
		// isAmazonVersion.
		if (activity.isCellFishVersion() == false)
		{
			if (activity.isAmazonVersion())
				activity.achievements2.show(activity.getString(R.string.CROSS_SELLING_AMAZON_ID), activity.crossSellingCallback);
			else
				activity.achievements2.show(activity.getString(R.string.CROSS_SELLING_ID), activity.crossSellingCallback);
		}
	}
}
