/*
 * A click shows loading, pauses the game, moves ftuFlag from 0 to 1 (other values are left as they
 * are), then shows and refreshes creditsHud at tutorial step 1 and makes it the camera HUD.
 */
package com.dorrinex.spacedogplus;

import android.view.View;

class PlayButtonListener implements View.OnClickListener
{
	final MainActivity	activity;
	
	PlayButtonListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.showLoading();
		activity.setPaused(true);
		
		if (activity.ftuFlag == 0)
			activity.setFtuFlag(1);
		
		activity.creditsHud.setHudVisible(true);
		activity.creditsHud.onTutorialStep(1);
		activity.creditsHud.refresh();
		activity.getCamera().setHUD(activity.creditsHud);
	}
}
