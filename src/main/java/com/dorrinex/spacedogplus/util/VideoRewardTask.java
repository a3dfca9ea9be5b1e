/*
 * Applies a finished video ad on the UI thread. When success is false it does nothing. When
 * doubled is false it grants videoReward credits, shows a Toast and commits the new total. When
 * doubled is true it sets lives from the rank count instead.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

import com.dorrinex.spacedogplus.R;

class VideoRewardTask implements Runnable
{
	final VideoAdListener videoListener;
	private final boolean success;

	VideoRewardTask(final VideoAdListener pVideoListener, final boolean pSuccess)
	{
		this.videoListener = pVideoListener;
		this.success = pSuccess;
	}

	@Override
	public void run()
	{
		if (this.success == true)
		{
			if (this.videoListener.doubled == false)
			{
				String message = this.videoListener.activity.getString(R.string.CREDITS_SUCCESS);
				// Reloaded before adding, so stored 40 plus a reward of 10 commits 50 and
				// addCredits receives 50, not 10.
				this.videoListener.credits = this.videoListener.prefs.getInt("credits", 0);
				message = message.replace("%d", "" + this.videoListener.videoReward);
				Toast.makeText(this.videoListener.activity, message, Toast.LENGTH_SHORT).show();

				this.videoListener.activity.getGameStats().setCredit(this.videoListener.videoReward, 1);

				this.videoListener.credits += this.videoListener.videoReward;
				this.videoListener.editor.putInt("credits", this.videoListener.credits);
				this.videoListener.editor.commit();

				this.videoListener.activity.addCredits(this.videoListener.credits);
			}
			else
			{
				// Example: a rank count of 3 sets lives to 5; no credits change in this case.
				this.videoListener.activity.setLives(this.videoListener.activity.getRankCount() + 2);
			}
		}
	}
}
