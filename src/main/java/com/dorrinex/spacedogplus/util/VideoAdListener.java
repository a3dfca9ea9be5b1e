/*
 * Video ad callback that loads the stored credits and the per-video reward from a string resource.
 * Rewards and no-video events are posted to the UI thread as VideoRewardTask and NoVideoPopupTask.
 * The doubled flag, set through setDoubled, makes VideoRewardTask set lives instead of granting
 * credits.
 */
package com.dorrinex.spacedogplus.util;

import android.content.SharedPreferences;

import com.dorrinex.lib.vungle.AdCallback;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;

public class VideoAdListener implements AdCallback
{
	MainActivity activity;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;

	boolean doubled = false;

	int credits = 0;

	int videoReward;

	public VideoAdListener(final MainActivity pActivity)
	{
		this.activity = pActivity;
		this.prefs = this.activity.getSharedPreferences("fichierSavePafLeChien+", 0);
		this.editor = this.prefs.edit();
		this.credits = this.prefs.getInt("credits", 0);

		// Integer.parseInt throws NumberFormatException if GAIN_LOOK_VIDEO is not a plain integer,
		// so construction fails on a malformed resource.
		this.videoReward = Integer.parseInt(this.activity.getString(R.string.GAIN_LOOK_VIDEO));

	}

	@Override
	public void onAdStart()
	{
	}

	@Override
	public void onAdRewarded(final boolean pRewarded)
	{
		this.activity.runOnUiThread(new VideoRewardTask(this, pRewarded));
	}

	@Override
	public void onAdEnd()
	{
	}

	public void setDoubled(final boolean pBoolean)
	{
		this.doubled = pBoolean;
	}

	@Override
	public void onNoVideo()
	{
		this.activity.runOnUiThread(new NoVideoPopupTask(this));
	}
}
