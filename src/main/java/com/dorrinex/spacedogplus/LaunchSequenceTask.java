/*
 * On a worker thread, it sets busy, parks the dog at the current obstacle and centres the camera
 * on it, waits one second and repositions. Then it stops two sounds and either starts saveRunnable
 * or calls restartRun.
 */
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
			activity.busy = true;
			activity.boostScene.getBonusPanel().C();
			
			// The offset depends on obstacle mode: mode 1 gives (x, y + 50), mode 2 gives (x - 54,
			// y + 50), and any other mode gives (x - 54, y + 15).
			if (activity.getSceneData().getCurrentObstacle().getMode() == 1)
				activity.getSceneData().getDog().setPosition(activity.getSceneData().getCurrentObstacle().getX(), activity.getSceneData().getCurrentObstacle().getY() + 50.0f);
			else if (activity.getSceneData().getCurrentObstacle().getMode() == 2)
				activity.getSceneData().getDog().setPosition(activity.getSceneData().getCurrentObstacle().getX() - 54.0f, activity.getSceneData().getCurrentObstacle().getY() + 50.0f);
			else
				activity.getSceneData().getDog().setPosition(activity.getSceneData().getCurrentObstacle().getX() - 54.0f, activity.getSceneData().getCurrentObstacle().getY() + 15.0f);
			
			activity.getSceneData().getShadow().setPosition(0.0f, 1000.0f);
			activity.getSceneData().getDog().a_(270.0f);
			activity.getSceneData().getDog().applyStage(1);
			// The centre is the dog's position plus half its meter size, so x 100 with width 40
			// gives 120.
			activity.getCamera().setCenter(activity.getSceneData().getDog().getX() + activity.getSceneData().getDog().getMeter().getWidth() / 2.0f, activity.getSceneData().getDog().getY() + activity.getSceneData().getDog().getMeter().getHeight() / 2.0f);
			
			Thread.sleep(1000);
			
			// After the pause, every mode but 1 uses y + 50, so modes other than 1 and 2 move up
			// 35 units.
			if (activity.getSceneData().getCurrentObstacle().getMode() == 1)
			{
				activity.getSceneData().getDog().setPosition(activity.getSceneData().getCurrentObstacle().getX(), activity.getSceneData().getCurrentObstacle().getY() + 50.0f);
			}
			else
			{
				activity.getSceneData().getDog().setPosition(activity.getSceneData().getCurrentObstacle().getX() - 54.0f, activity.getSceneData().getCurrentObstacle().getY() + 50.0f);
			}
			
			if (activity.soundDelta != null)
				activity.soundDelta.stop();
			
			if (activity.soundCerfVolant != null)
				activity.soundCerfVolant.stop();
			
			// saveRunnable runs instead of restartRun only when pendingCount is 10 or more,
			// canSave is set and the build is not CellFish.
			if (activity.pendingCount >= 10 && activity.canSave && activity.isCellFishVersion() == false)
			{
				new Thread(activity.saveRunnable).start();
			}
			else
			{
				activity.restartRun();
			}
		}
		catch (InterruptedException e)
		{
			// An interrupt during the sleep skips everything after it, the restart included, and
			// busy stays true.
			Log.e("SPACEDOG", "", e);
		}
	}
}
