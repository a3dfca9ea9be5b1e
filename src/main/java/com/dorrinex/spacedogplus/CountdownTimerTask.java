/*
 * Counts a refill wait down on a worker thread, one step per second, then resets the clock to 5:00
 * in preferences and grants a life.
 */
package com.dorrinex.spacedogplus;

import android.util.Log;

class CountdownTimerTask implements Runnable
{
	final MainActivity	activity;
	
	CountdownTimerTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.roundOver = true;
		
		while (activity.livesLeft != 0 || activity.seconds != 0)
		{
			// If roundOver is cleared elsewhere, the wait ends early, and the code after the loop
			// still runs.
			if (activity.roundOver == false)
				break;
			
			try
			{
				Thread.sleep(1000);
			}
			catch (Exception e)
			{
				Log.e("SPACEDOG", "", e);
			}
			
			// Seconds count down first, and at 0 one unit moves over from livesLeft, so 2:00
			// becomes 1:59 and 5:00 takes 300 ticks.
			if (activity.seconds != 0)
			{
				--activity.seconds;
			}
			else if (activity.livesLeft != 0)
			{
				--activity.livesLeft;
				activity.seconds = 59;
			}
			
			activity.creditsHud.getShopPanel().updateWaitTimer(activity.livesLeft, activity.seconds);
		}
		
		activity.roundOver = false;
		
		activity.livesLeft = 5;
		activity.seconds = 0;
		
		activity.prefsEditor.putInt("min", 5);
		activity.prefsEditor.putInt("sec", 0);
		activity.prefsEditor.commit();
		
		if (activity.lives < 5)
		{
			activity.setLives(activity.lives + 1);
			
			// The task restarts itself on a new thread until lives reach 5.
			if (activity.lives < 5)
			{
				new Thread(activity.countdownRunnable).start();
			}
			else
			{
				activity.creditsHud.getShopPanel().hideTimer();
			}
		}
		else
		{
			activity.creditsHud.getShopPanel().hideTimer();
		}
	}
}
