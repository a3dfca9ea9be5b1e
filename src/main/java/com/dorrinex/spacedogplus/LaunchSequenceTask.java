package com.dorrinex.spacedogplus;

import android.util.Log;

class LaunchSequenceTask implements Runnable
{
	final MainActivity	activity;
	
	LaunchSequenceTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		try
		{
			// busy is set here and this task never clears it.
			activity.busy = true;
			activity.boostScene.getRocket().reset();
			
			// The launcher type picks the dog's start spot. Type 1 uses launcher x and y+50, type
			// 2 uses x-54 and y+50, and other types use x-54 and y+15.
			if (activity.gameState2.getLauncher().getType() == 1)
				activity.gameState2.getDog().setPosition(activity.gameState2.getLauncher().getX(), activity.gameState2.getLauncher().getY() + 50.0f);
			else if (activity.gameState2.getLauncher().getType() == 2)
				activity.gameState2.getDog().setPosition(activity.gameState2.getLauncher().getX() - 54.0f, activity.gameState2.getLauncher().getY() + 50.0f);
			else
				activity.gameState2.getDog().setPosition(activity.gameState2.getLauncher().getX() - 54.0f, activity.gameState2.getLauncher().getY() + 15.0f);
			
			activity.gameState2.getShadow().setPosition(0.0f, 1000.0f);
			activity.gameState2.getDog().setRotation(270.0f);
			activity.gameState2.getDog().setFrame(1);
			activity.sceneManager.centerOn(activity.gameState2.getDog().getX() + activity.gameState2.getDog().getTextureRegion().getWidth() / 2.0f, activity.gameState2.getDog().getY() + activity.gameState2.getDog().getTextureRegion().getHeight() / 2.0f);
			
			// This blocks one second, so it must run off the UI thread. An interrupt skips
			// everything below, including restartRun.
			Thread.sleep(1000);
			
			// After the pause, every type other than 1 moves to x-54, y+50, so types beyond 2
			// shift 35 in y.
			if (activity.gameState2.getLauncher().getType() == 1)
			{
				activity.gameState2.getDog().setPosition(activity.gameState2.getLauncher().getX(), activity.gameState2.getLauncher().getY() + 50.0f);
			}
			else
			{
				activity.gameState2.getDog().setPosition(activity.gameState2.getLauncher().getX() - 54.0f, activity.gameState2.getLauncher().getY() + 50.0f);
			}
			
			if (activity.soundDelta != null)
				activity.soundDelta.stop();
			
			if (activity.soundCerfVolant != null)
				activity.soundCerfVolant.stop();
			
			// Second chance needs pendingCount of at least 10, canSave set and the version check
			// false; otherwise the run restarts directly.
			if (activity.pendingCount >= 10 && activity.canSave && activity.isCellFishVersion() == false)
			{
				new Thread(activity.secondChanceRunnable).start();
			}
			else
			{
				activity.restartRun();
			}
		}
		catch (InterruptedException e)
		{
			Log.e("SPACEDOG", "", e);
		}
	}
}
