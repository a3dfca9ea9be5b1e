/*
 * Handles the user-info result of a social login. It marks the activity connected, grants item 1
 * if still locked, and stores first and last name. For an untracked user it also sets the gender
 * dimension. It then either passes the access token and session id on or shows achievements, and
 * finally refreshes the inventory. onComplete shows achievements, refreshes the inventory and
 * hides its loading state.
 */
package com.dorrinex.spacedogplus.util;

import android.util.Log;

import com.dorrinex.lib.facebook.ResultListener;
import com.dorrinex.spacedogplus.MainActivity;
import com.google.analytics.tracking.android.GAServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoListener implements ResultListener {

	private MainActivity activity;
	/**
	 * Passed to setFbToken with the token; stays empty unless setSessionId is called first.
	 */
	private String sessionId = "";

	public UserInfoListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {		
		activity.showAchievements();
		activity.getInventory().refreshOnResume();	
		activity.getInventory().hideLoading();
	}

	@Override
	public void onResult(String result) {
		try {
			JSONObject resultAsJson;

			// Connection to facebook established
			activity.setFacebookConnected(true);
			// If this item is locked, unlock and equip it

			if (activity.getLevelFlagsA()[1] == false) {
				// The prefs edit is committed at once, so the unlock persists even if parsing the
				// result below fails.
				activity.setItemBought3(1, true, true, false);
				activity.getItemFlagsN()[1] = true;
				activity.getPrefsEditor().putBoolean("itemEquip1", true);
				activity.getPrefsEditor().commit();
			}

			resultAsJson = new JSONObject(result);
			activity.setPlayerName(resultAsJson.getString("first_name"));
			activity.setLastName(resultAsJson.getString("last_name"));

			// Only the first character of the gender field is sent, in dimension 3.
			if (!activity.isUserTracked()) {
				// set the gender dimension for the tracker
				activity.getTracker().setCustomDimension2(3,
						resultAsJson.getString("gender").charAt(0) + "");
				activity.getTracker().trackScreen();
				GAServiceManager.getInstance().dispatch();
			}

			// Both null and empty tokens fall through to showAchievements.
			if ((activity.getGameAnalytics().getAccessToken() != null)
					&& (!activity.getGameAnalytics().getAccessToken().equals(""))) {
				activity.setFbToken(activity.getGameAnalytics().getAccessToken(), sessionId);
			} else {
				activity.showAchievements();
			}
			// Connected: the main menu asks for the tournament's ranking and countdown.
			activity.getInventory().refreshOnResume();

		} catch (JSONException e) {
			Log.e("DORRINEX", "", e);
		}
	}




	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
