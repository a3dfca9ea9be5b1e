/*
 * Runnable that waits delayMillis on a worker thread, then has NotificationService build and post
 * its notification and stop.
 */
package com.dorrinex.lib.notification;

import android.util.Log;

import java.util.Date;

//Tâche s'éxécutant en parallèle du thread de l'UI
class NotificationDelayTask implements Runnable {
	final NotificationService notificationService;

	NotificationDelayTask(NotificationService notificationService) {
		/**
		 * constructeur de l'objet runnable.
		 */
		this.notificationService = notificationService;
	}

	@Override
	public void run() {
		long diff;

		diff = 0;

		Date datetime;

		datetime = new Date();

		diff = datetime.getTime() - datetime.getTime();

		// Polls every 500 ms, so the delay rounds up: with delayMillis 1200 the checks see about
		// 500, 1000 and 1500 ms and post after the last; 0 posts at once.
		while (diff < this.notificationService.delayMillis) {
			try {
				// logs
				if (this.notificationService.debug) {
					Log.d(NotificationService.TAG, "NotificationService diff = "
							+ diff + " < " + this.notificationService.delayMillis);
				}

				// boucle d'attente
				Thread.sleep(500);

			} catch (InterruptedException e) {
				// An interrupt from NotificationService.onDestroy ends the task without posting or
				// calling stopSelf.
				Log.e(NotificationService.TAG, "Error : " + e.toString());
				return;
			}

			diff = new Date().getTime() - datetime.getTime();
		}

		if (this.notificationService.debug) {
			Log.d(NotificationService.TAG, "NotificationService diff = " + diff + " < "
					+ this.notificationService.delayMillis);
		}

		if (this.notificationService.buildNotification()) {
			this.notificationService.notificationManager.notify(1001, this.notificationService.notification);
		}

		this.notificationService.stopSelf();
	}
}
