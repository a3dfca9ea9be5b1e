/*
 * After the base class prepares its defaults, it sends notifications to MainActivity, uses
 * icon_notif for both icon and default image, takes the title from APPLICATION_NAME and sets
 * useDefaults to false.
 */
package com.dorrinex.spacedogplus;

import android.content.Context;

import com.dorrinex.lib.notification.GcmIntentService;

public class GCMIntentService extends GcmIntentService {

	@Override
	public void prepareNotification(Context context) {
		super.prepareNotification(context);
		
		notificationActivity = MainActivity.class;
		iconResId = R.drawable.icon_notif;
		defaultImageResId = R.drawable.icon_notif;
		title = context.getString(R.string.APPLICATION_NAME);
		useDefaults = false;
	}
	
}
