/*
 * On a worker thread, it runs about one second of dog and shadow motion, then plays a sound if
 * effects are on. After that it sets the flight flags and HUD, and the launch speeds from
 * packType.
 */
package com.dorrinex.spacedogplus;

import android.util.Log;

class StartGameAnimationTask implements Runnable
{
	final MainActivity	activity;
	
	StartGameAnimationTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.getSceneData().getDog().a_(0.0f);
		activity.getSceneData().getDog().applyStage(9);
		float prevX = activity.getSceneData().getDog().getX();
		activity.boostScene.hideTitle();
		activity.boostScene.C();
		activity.boostScene.hideBonusWidgets();
		
		// There are 50 passes of 20 ms each, about one second; an interrupt is only logged, so the
		// loop keeps its count.
		for (int i = 0; i != 50; i++)
		{
			activity.getSceneData().getDog().moveToward(prevX, 240 + activity.bonusOffset);
			activity.getSceneData().getShadow().setPosition(25.0f + prevX, 364.0f);
			// The shadow value falls as the dog rises: at y 95 it is 1 - 0.005 * 100 = 0.5.
			activity.getSceneData().getShadow().g(1.0f - 0.005f * (195.0f - activity.getSceneData().getDog().getY()));
			activity.boostScene.getArrow().setPosition(210.0f, 350.0f);
			
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				Log.e("SPACEDOG", "", e);
			}
		}
		
		if (activity.getSoundFxEnabled())
		{
			activity.soundPetard.play();
		}
		
		activity.boostScene.showCornerButton();
		activity.canSave = false;
		activity.adPending = true;
		activity.launchPending = false;
		activity.restartPending = false;
		activity.boostScene.startLevelTasks();
		activity.boostScene.C();
		activity.showOptions();
		activity.setControllersEnabled(false);
		activity.boostScene.setFlyingActive(true);
		activity.getCamera().setHUD(activity.boostScene);
		
		// packType 1 to 4 gives speeds 35/10, 75/20, 97/30 and 160/50; any other value keeps the
		// previous velocityX and velocityY.
		if (activity.packType == 1)
		{
			activity.velocityX = 35.0f;
			activity.velocityY = 10.0f;
		}
		else if (activity.packType == 2)
		{
			activity.velocityX = 75.0f;
			activity.velocityY = 20.0f;
		}
		else if (activity.packType == 3)
		{
			activity.velocityX = 97.0f;
			activity.velocityY = 30.0f;
		}
		else if (activity.packType == 4)
		{
			activity.velocityX = 160.0f;
			activity.velocityY = 50.0f;
		}
		// Cleared last: the flight timer skips its ticks until the HUD and the speeds are set, so
		// no tick finds the launched dog at speed 0.
		activity.busy = false;
	}
}
