/*
 * When Facebook is enabled, it sends an app-request dialog to the friends picked in a 50-slot
 * list, then adds to the stage counter and records each invite. Both arrays are read in parallel
 * and must each hold at least 50 entries.
 */
package com.dorrinex.spacedogplus;

import android.os.Bundle;

import com.dorrinex.spacedogplus.util.StoreItem;
import com.google.analytics.tracking.android.GAServiceManager;

class FacebookInviteTask implements Runnable
{
	final MainActivity		activity;
	private final StoreItem	friendEntries[];
	private final boolean	selections[];
					
					
	FacebookInviteTask(MainActivity activity, StoreItem friendEntries[], boolean selections[])
	{
		this.activity = activity;
		this.friendEntries = friendEntries;
		this.selections = selections;
	}
	
	@Override
	public void run()
	{
		if (activity.facebookEnabled == true)
		{
			int k = 0;
			
			// A slot counts only when its title is non-empty and its selection flag is set; this
			// count k is sent as the analytics event label.
			for (int i = 0; i < 50; ++i)
			{
				if (friendEntries[i].getTitle().equals("") == false && selections[i] == true)
					++k;
			}
			
			if (activity.analyticsTracker2 != null)
			{
				activity.analyticsTracker2.trackEvent("facebook", "invit_friends", "" + k, 0L);
				GAServiceManager.getInstance().dispatch();
			}
			
			Bundle params = new Bundle();
			activity.inviteMessage = activity.getString(R.string.FB_SHARE_INVITATION);
			activity.inviteMessage = activity.inviteMessage.replace("%@", activity.firstName);
			activity.pendingTag = activity.getString(R.string.INVITATION_TITLE);
			params.putString("title", activity.pendingTag);
			params.putString("message", activity.inviteMessage);
			
			String toList = "";
			
			for (int i = 0; i < 50; ++i)
			{
				if (friendEntries[i].getTitle().equals("") == false && selections[i] == true)
				{
					toList = toList + friendEntries[i].getTextureName() + ", ";
				}
			}
			
			// This drops the trailing separator, so "a, b, " becomes "a, b"; with no picks the
			// list stays empty.
			if (toList.length() >= 2)
				toList = toList.substring(0, toList.length() - 2);
			params.putString("to", toList);
			params.putString("frictionless", "1");
			
			if (activity.facebookCallback != null)
			{
				// The callback is marked pending before the dialog is requested.
				activity.facebookCallback.setPending(true);
			}
			
			if (activity.adManager != null)
			{
				activity.adManager.showDialog("apprequests", params, activity.facebookCallback);
			}
			// This adds k, the number of invited friends, to the value from getStageCounter.
			activity.setCounterZ(activity.getStageCounter() + k);
			
			for (int i = 0; i < 50; ++i)
			{
				if (friendEntries[i].getTitle().equals("") == false && selections[i] == true)
				{
					if (activity.analytics2 != null)
					{
						// For each picked slot, its getPrice value is what gets recorded.
						activity.analytics2.recordInvite(friendEntries[i].getPrice());
					}
				}
			}
		}
	}
}
