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
		// This animates with sleeps, so it must run off the UI thread. 50 steps of 20 ms take
		// about one second.
		activity.gameState2.getDog().setRotation(0.0f);
		activity.gameState2.getDog().setFrame(9);
		float prevX = activity.gameState2.getDog().getX();
		activity.boostScene.hideTitle();
		activity.boostScene.resetHud();
		activity.boostScene.hideButtons();
		
		for (int i = 0; i != 50; i++)
		{
			activity.gameState2.getDog().moveToward(prevX, 240 + activity.bonusOffset);
			activity.gameState2.getShadow().setPosition(25.0f + prevX, 364.0f);
			// The shadow shrinks as the dog's y drops. At y=195 the scale is 1.0, and at y=95 it
			// is 1 - 0.005*100 = 0.5.
			activity.gameState2.getShadow().setScale(1.0f - 0.005f * (195.0f - activity.gameState2.getDog().getY()));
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
		
		if (activity.adVisible == true)
		{
			activity.soundPetard.play();
		}
		
		activity.boostScene.showHud();
		activity.busy = false;
		activity.canSave = false;
		activity.adPending = true;
		activity.launchPending = false;
		activity.restartPending = false;
		activity.boostScene.startGame();
		activity.boostScene.resetHud();
		activity.showOptions();
		activity.setControllersEnabled(false);
		activity.boostScene.setActive(true);
		activity.sceneManager.setScene(activity.boostScene);
		
		// packType 1 to 4 picks the bonus pair; any other value keeps the previous scores.
		if (activity.packType == 1)
		{
			activity.bonusScoreA = 35.0f;
			activity.bonusScoreB = 10.0f;
		}
		else if (activity.packType == 2)
		{
			activity.bonusScoreA = 75.0f;
			activity.bonusScoreB = 20.0f;
		}
		else if (activity.packType == 3)
		{
			activity.bonusScoreA = 97.0f;
			activity.bonusScoreB = 30.0f;
		}
		else if (activity.packType == 4)
		{
			activity.bonusScoreA = 160.0f;
			activity.bonusScoreB = 50.0f;
		}
	}
}
