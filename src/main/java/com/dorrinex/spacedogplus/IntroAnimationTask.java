package com.dorrinex.spacedogplus;

import android.util.Log;

class IntroAnimationTask implements Runnable
{
	final MainActivity	activity;
	
	IntroAnimationTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		int i = 0;
		activity.busy = true;
		activity.getSceneData().getDog().a_(0.0f);
		activity.getSceneData().getDog().applyStage(9);
		// The dog is stopped and made uncontrollable before the intro plays.
		activity.getSceneData().getDog().setSpeed(0);
		activity.getSceneData().getDog().stopMoving();
		activity.getSceneData().getDog().setFlying(false);
		activity.getSceneData().getDog().setControllable(false);
		activity.boostScene.hideTitle();
		activity.boostScene.getBonusPanel().C();
		
		float prevX = activity.getSceneData().getDog().getX();
		activity.boostScene.showTitleSprite();
		
		// This runs up to 250 steps of 20 ms, about five seconds. Clearing launchReady stops it
		// early and also skips restartRun.
		while (i != 250 && activity.launchReady == true)
		{
			// The launch tap's moment picks the launch: packType 1 in the first two seconds, 2 in
			// the next two, 3 (the boosted launch) in the last one.
			activity.packType = 1 + i / 100;
			activity.getSceneData().getDog().moveToward(prevX, 240 + activity.bonusOffset);
			activity.getSceneData().getShadow().setPosition(25.0f + prevX, 364.0f);
			// The shadow scale follows the dog's height: y=195 gives 1.0 and y=95 gives 0.5.
			activity.getSceneData().getShadow().g(1.0f - 0.005f * (195.0f - activity.getSceneData().getDog().getY()));
			
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				Log.e("SPACEDOG", "", e);
			}
			
			// The wait stops while the pause menu covers the start line.
			if (activity.getCamera().getHUD() != activity.boostScene)
				continue;
			
			++i;
		}
		
		if (activity.launchReady == true)
		{
			activity.restartRun();
		}
	}
}
