/*
 * A Runnable that makes the activity's loadingView visible each time it runs, with no conditions
 * checked.
 */
package com.dorrinex.spacedogplus;

import android.view.View;

class ShowLoadingViewTask implements Runnable
{
	final MainActivity	activity;
	
	ShowLoadingViewTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.loadingView.setVisibility(View.VISIBLE);
	}
}
