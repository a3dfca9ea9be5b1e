/*
 * Credits currency awards from the shown callbacks to the game. Only a(int) acts: it adds the
 * amount to the stored "credits" value, commits, records it in game stats, and passes the new
 * total to the activity. The other two overrides are empty.
 */
package com.dorrinex.spacedogplus.util;

import android.content.SharedPreferences;

import com.dorrinex.spacedogplus.MainActivity;

public class TapjoyCurrencyListener implements com.tapjoy.p, com.tapjoy.z
{
	private MainActivity activity;
	private int credits;
	private SharedPreferences prefs;

	public TapjoyCurrencyListener(final MainActivity pActivity, final SharedPreferences pPrefs)
	{
		this.activity = pActivity;
		this.prefs = pPrefs;
	}

	@Override
	public void a(final String pMessage)
	{

	}

	@Override
	public void a(final int pAmount)
	{
		final SharedPreferences.Editor editor = this.prefs.edit();

		// Reloaded on every call, so an award of 25 on 100 stored credits commits 125 and
		// addCredits receives 125.
		this.credits = this.prefs.getInt("credits", 0);

		this.credits += pAmount;
		editor.putInt("credits", this.credits);
		editor.commit();

		this.activity.getGameStats().setCredit(pAmount, 1);

		this.activity.addCredits(this.credits);
	}

	@Override
	public void a(final String pString, final int pInt)
	{

	}
}
