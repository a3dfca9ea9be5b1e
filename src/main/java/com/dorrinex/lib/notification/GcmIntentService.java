/*
 * Handles GCM push callbacks: onMessage turns each message into a system notification, and
 * onRegistered hands the device token to ExtraConfig.handler. Text and extras come from the msg,
 * notificationID and image_url intent extras; target activity, title and icons come from fields
 * that prepareNotification, called first, must fill in, or nothing is posted. From Honeycomb on,
 * the large icon is downloaded from image_url, falling back to a bundled image, and scaled to 64
 * dp.
 */
package com.dorrinex.lib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.dorrinex.lib.config.ExtraConfig;
import com.google.android.gcm.GCMBaseIntentService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class GcmIntentService extends GCMBaseIntentService {
	protected Class<?> notificationActivity = null;
	protected String title = "";
	protected int iconResId = -1;
	protected int defaultImageResId = -1;
	protected boolean useDefaults = false;

	/**
	 * Runs at the start of every message; this body sets nothing, so with the default field values
	 * onMessage posts no notification.
	 */
	public void prepareNotification(Context context) {
		// création d'une notification
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		if (ExtraConfig.isNonProduction()) {
			Log.d(GcmRegistrar.TAG, "GCM Service - Handle MESSAGE");
		}

		this.prepareNotification(context);

		// Needs a target activity, an icon id other than -1 and a non-empty title; otherwise the
		// message is dropped silently.
		if (this.notificationActivity != null && this.iconResId != -1
				&& this.title.equals("") == false) {
			NotificationManager m;
			String msg, imageUrl, notificationID;
			Intent notificationIntent;
			PendingIntent appIntent;
			Notification notification;
			long when;

			// récupère les données de la notif
			msg = intent.getExtras().getString("msg");
			notificationID = intent.getExtras().getString("notificationID");
			imageUrl = intent.getExtras().getString("image_url");

			if (ExtraConfig.isNonProduction()) {
				Log.d(GcmRegistrar.TAG, "  -> Message received  - notificationID:" + notificationID
						+ " - msg:" + msg + " - image_url:" + imageUrl);
			}

			// gestionaire de notification
			m = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// Timestamp for the notification. It is posted under the fixed id 1002, so each
			// message replaces the previous one rather than stacking.
			when = new Date().getTime();

			// contenu de la notification et l'intent associé
			notificationIntent = new Intent(context, this.notificationActivity);
			// custom datas
			notificationIntent.putExtra("provenance", notificationID);

			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
			// extras, so a tap delivers the newest notificationID as provenance.
			appIntent = PendingIntent.getActivity(context, 0,
					notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// build notification
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				Notification.Builder notificationBuilder;
				Bitmap srcBitmap, dstBitmap;
				int iconSize;

				if (imageUrl != null && imageUrl.equals("") == false) {
					// récupération de l'image de preview online
					if (ExtraConfig.isNonProduction()) {
						Log.d(GcmRegistrar.TAG,
								"Notification with online image - url: "
										+ imageUrl);
					}
					// Any error while parsing the URL, connecting or reading falls back to the
					// bundled default image, as does a stream that decodes to null.
					try {
						URL url = new URL(imageUrl);
						HttpURLConnection connection = (HttpURLConnection) url
								.openConnection();
						try {
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							try {
								srcBitmap = BitmapFactory.decodeStream(input);
							} finally {
								input.close();
							}
						} finally {
							connection.disconnect();
						}
						if (srcBitmap == null) {
							srcBitmap = BitmapFactory.decodeResource(
									getResources(), this.defaultImageResId);
						}
					} catch (Exception e) {
						if (ExtraConfig.isNonProduction()) {
							Log.e(GcmRegistrar.TAG,
									"Notification with online image - ERROR");
						}
						srcBitmap = BitmapFactory.decodeResource(
								getResources(), this.defaultImageResId);
					}
				} else {
					// récupération de l'image de preview locale
					srcBitmap = BitmapFactory.decodeResource(getResources(),
							this.defaultImageResId);
				}
				
				// définition de la taille maximal de 64dp
				iconSize = (int) (context.getResources()
						.getDisplayMetrics().densityDpi / 160f * 64f);

				// The size is 64 dp in pixels, densityDpi / 160 * 64: 480 dpi gives 3.0 * 64 = 192
				// px, 240 dpi gives 96 px. A null source leaves the large icon unset.
				dstBitmap = srcBitmap == null ? null : Bitmap.createScaledBitmap(
						srcBitmap, iconSize, iconSize, false);

				notificationBuilder = new Notification.Builder(context);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					Notification.BigTextStyle bigTextStyle;
					bigTextStyle = new Notification.BigTextStyle();
					bigTextStyle.setBigContentTitle(this.title);
					bigTextStyle.bigText(msg);
					notificationBuilder.setStyle(bigTextStyle);
				}

				// Pattern 0, 1000 vibrates for 1000 ms with no delay; auto-cancel removes the
				// notification once tapped.
				notificationBuilder.setContentTitle(this.title)
						.setContentText(msg)
						.setSmallIcon(this.iconResId)
						.setLargeIcon(dstBitmap)
						.setContentIntent(appIntent)
						.setVibrate(new long[] { 0, 1000 }).setWhen(when)
						.setAutoCancel(true);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					notification = notificationBuilder.build();
				} else {
					notification = notificationBuilder.getNotification();
				}
			} else {
				// Before Honeycomb there is no large icon, and vibration happens only when
				// useDefaults is set.
				notification = new Notification(this.iconResId, msg, when);
				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				if (this.useDefaults) {
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				}
				notification.setLatestEventInfo(context, this.title, msg,
						appIntent);
			}

			// notify user
			m.notify(1002, notification);
		}
	}

	// push handler downs
	@Override
	protected void onError(Context context, String errorId) {
		if (ExtraConfig.isNonProduction()) {
			Log.d(GcmRegistrar.TAG, "  -> REGISTRATION ERROR : " + errorId);
		}
	}

	@Override
	protected void onRegistered(Context context, String regId) {
		Log.d(GcmRegistrar.TAG, "  -> REGISTRATION DONE : " + regId);

		// Forwards the token only when a handler exists; GcmRegistrar.setup assigns it. This log,
		// unlike the others here, also runs in production.
		if (ExtraConfig.handler != null) {
			ExtraConfig.handler.setNotificationToken(regId);
		}
	}

	@Override
	protected String[] getSenderIds(Context context) {
		return new String[] { ExtraConfig.name };
	}

	@Override
	protected void onUnregistered(Context context, String regId) {
		if (ExtraConfig.isNonProduction()) {
			Log.d(GcmRegistrar.TAG, "  -> UNREGISTRED : " + regId);
		}
	}
}
