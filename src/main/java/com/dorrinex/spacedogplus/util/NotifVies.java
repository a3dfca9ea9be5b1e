/*
 * Fills in the notification service's icon, title, message text and the activity it opens, for the
 * life reminder.
 */
package com.dorrinex.spacedogplus.util;

import com.dorrinex.lib.notification.NotificationService;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;

/**
 * Custom Notification service
 * 
 */
public class NotifVies extends NotificationService {

	@Override
	public void onCreate() {
		super.onCreate();

		// Set after super.onCreate(), so these values replace any that the parent assigned during
		// its own onCreate.
		iconResId = R.drawable.icon_notif;
		largeIconResId = R.drawable.icon_notif;
		tickerText = getString(R.string.APPLICATION_NAME);
		title = getString(R.string.APPLICATION_NAME);
		text = getString(R.string.textNotifLife);
		activityClass = MainActivity.class;
	}
}
