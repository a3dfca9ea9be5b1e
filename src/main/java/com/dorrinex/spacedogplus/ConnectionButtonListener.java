/*
 * A click closes the activity's popup and sets ftuActive to false, then starts a Facebook login
 * with 0 and a source tag that depends on isFromRecurrentSuggestion.
 */
package com.dorrinex.spacedogplus;

import android.view.View;

class ConnectionButtonListener implements View.OnClickListener
{
	final MainActivity	activity;
	
	ConnectionButtonListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.closePopup();
		activity.setFtuActive(false);
		
		if (activity.isFromRecurrentSuggestion())
		{
			activity.onFacebookLogin(0, "FACEBOOK_CONNECTION_SCREEN_FROM_RECURRENT_SUGGESTION");
		}
		else
		{
			activity.onFacebookLogin(0, "TOURNAMENT_RANK_SCREEN_CONNECTION_COINS");
		}
	}
}
