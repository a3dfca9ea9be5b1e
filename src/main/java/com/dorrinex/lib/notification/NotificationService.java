package com.dorrinex.lib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.Date;

/**
 * Shows one local notification after a delay; subclasses supply the icons, texts, target activity
 * and default delay.
 */
public class NotificationService extends Service {
	protected int iconResId = -1;
	protected int largeIconResId = -1;
	protected CharSequence tickerText = "";
	protected CharSequence title = "";
	protected CharSequence text = "";
	protected long delayMillis;
	protected String provenance = "notif";
	protected boolean useDefaults = false;

	/**
	 * 0 means "stamp with the time the notification is built".
	 */
	protected long notifyTime = 0;
	protected boolean debug = false;
	
	protected Class<?> activityClass;
	protected Notification notification;
	protected NotificationManager notificationManager;
	protected Thread worker;
	
	protected static String TAG = "AcmeNotif";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		/**
		 * Service tuée. Il nous faut libérer les autres processus ...
		 */
		super.onDestroy();

		// logs
		if (this.debug) {
			Log.d(TAG, "NotificationService Destroyed");
		}

		// On stoppe le processus
		if (this.worker != null && this.worker.isAlive()) {
			this.worker.interrupt();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		/**
		 * Service instancié et lancé ...
		 */

		Bundle extras;

		// logs
		if (this.debug) {
			Log.d(TAG, "NotificationService Started");
		}

		// on récupère les extras pour compléter les params de notifications
		extras = intent.getExtras();
		if (extras != null) {
			long value = extras.getLong("time");
			if (value != 0) {
				this.delayMillis = value;
			}
		}

		// si les caractéristiques minimum de la notification n'existe pas, on
		// quitte.
		if (this.iconResId == -1 || this.tickerText.equals("")
				|| this.title.equals("") || this.text.equals("")) {
			this.stopSelf();
		} else {
			// Each start makes a new worker and keeps only the latest in this.worker.
			this.worker = new Thread(new NotificationDelayTask(this));
			this.worker.start();
		}

		// After the process is killed the service is not restarted, so a pending delay is lost.
		return START_NOT_STICKY;
	}

	/**
	 * Returns false, leaving notification unset, when any required field is missing; the caller
	 * then skips notify.
	 */
	protected boolean buildNotification() {
		/**
		 * Création de la notification à envoyer.
		 */

		Context context;
		Intent intent;
		PendingIntent pendingItent;

		// test des prérequis
		if (this.iconResId == -1 || this.tickerText.equals("")
				|| this.title.equals("") || this.text.equals("")) {
			return false;
		}

		// instanciation du service de notification de l'OS
		this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// gestion du temps de validation de la notification.
		if (this.notifyTime == 0) {
			this.notifyTime = new Date().getTime();
		}

		// définition de la version courante du contexte
		context = getApplicationContext();

		// définition de l'intent associé à la notification
		intent = new Intent(this, this.activityClass);
		// custom datas
		intent.putExtra("provenance", this.provenance);
		// Request code 0 with FLAG_UPDATE_CURRENT rewrites the extras of an earlier pending intent
		// still on screen.
		pendingItent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Log.d(TAG, ">= honeycomb");
			Notification.Builder notificationBuilder;

			// New notification
			notificationBuilder = new Notification.Builder(context);

			Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(),
					this.largeIconResId);

			// définition de la taille maximal de 64dp
			int iconSize = (int) (context.getResources()
					.getDisplayMetrics().densityDpi / 160f * 64f);

			Bitmap dstBitmap = srcBitmap == null ? null : Bitmap.createScaledBitmap(srcBitmap, iconSize,
					iconSize, false);

			// expended message si version >= JellyBean
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Notification.BigTextStyle bigTextStyle;
				bigTextStyle = new Notification.BigTextStyle();
				bigTextStyle.setBigContentTitle(this.title);
				bigTextStyle.bigText(this.text);
				notificationBuilder.setStyle(bigTextStyle);
			}

			notificationBuilder.setContentTitle(this.title)
					.setContentText(this.text)
					// contenu
					.setSmallIcon(this.iconResId)
					// icone
					.setLargeIcon(dstBitmap).setContentIntent(pendingItent)
					// action
					.setVibrate(new long[] { 0, 1000 }).setWhen(this.notifyTime)
					.setAutoCancel(true);

			// build() exists only from Jelly Bean; getNotification is used from Honeycomb up to
			// it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Log.d(TAG, ">= jelly bean");
				this.notification = notificationBuilder.build();
			} else {
				this.notification = notificationBuilder.getNotification();
			}

		} else {

			this.notification = new Notification(this.iconResId,
					this.tickerText, this.notifyTime);

			// contenu et lien associé à la notification
			this.notification.setLatestEventInfo(context, this.title, this.text,
					pendingItent);

			// Removes the notification once the user taps it.
			this.notification.flags |= Notification.FLAG_AUTO_CANCEL; // automatisation
																		// de
																		// l'effacement
																		// de
																		// la
																		// notif

			if (this.useDefaults) {
				// notifie l'utilisateur avec le vibreur par défaut
				this.notification.defaults |= Notification.DEFAULT_VIBRATE;
			}
		}

		return true;
	}
}
