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
		activity.gameState2.getDog().setRotation(0.0f);
		activity.gameState2.getDog().setFrame(9);
		// The dog is stopped and made uncontrollable before the intro plays.
		activity.gameState2.getDog().setSpeed(0);
		activity.gameState2.getDog().stopMoving();
		activity.gameState2.getDog().setFlying(false);
		activity.gameState2.getDog().setControllable(false);
		activity.boostScene.prepareIntro();
		activity.boostScene.getRocket().reset();
		
		float prevX = activity.gameState2.getDog().getX();
		activity.boostScene.startIntro();
		
		// This runs up to 250 steps of 20 ms, about five seconds. Clearing launchReady stops it
		// early and also skips restartRun.
		while (i != 250 && activity.launchReady == true)
		{
			activity.gameState2.getDog().moveToward(prevX, 240 + activity.bonusOffset);
			activity.gameState2.getShadow().setPosition(25.0f + prevX, 364.0f);
			// The shadow scale follows the dog's height: y=195 gives 1.0 and y=95 gives 0.5.
			activity.gameState2.getShadow().setScale(1.0f - 0.005f * (195.0f - activity.gameState2.getDog().getY()));
			
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				Log.e("SPACEDOG", "", e);
			}
			
			++i;
		}
		
		if (activity.launchReady == true)
		{
			activity.restartRun();
		}
	}
}
