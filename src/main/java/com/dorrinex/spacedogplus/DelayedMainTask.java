/*
 * It sleeps three seconds on the calling thread, then calls clearScene; if the sleep is
 * interrupted, that is logged and clearScene still runs.
 */
package com.dorrinex.spacedogplus;

import android.util.Log;

class DelayedMainTask implements Runnable
{
	final MainActivity	activity;
	
	DelayedMainTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		try
		{
			Thread.sleep(3000);
		}
		catch (InterruptedException e)
		{
			Log.e("SPACEDOG", "", e);
		}
		
		activity.clearScene();
	}
}
