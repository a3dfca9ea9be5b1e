package com.dorrinex.lib.notification;

import android.app.Activity;
import android.util.Log;

import com.dorrinex.lib.config.ExtraConfig;
import com.dorrinex.lib.config.ExtraEnvironment;
import com.dorrinex.lib.webservice.ApiClient;
import com.google.android.gcm.GCMRegistrar;

/**
 * Registers the device with GCM and passes the registration id to the ApiClient.
 */
public class GcmRegistrar {
	public static String TAG = "AcmeNotif";

	private Activity activity;
	private ApiClient webservice;

	/**
	 * constructeur
	 * 
	 * @param activity
	 * @param webservice
	 * @param environment
	 */
	public GcmRegistrar(Activity activity, ApiClient webservice,
			ExtraEnvironment environment) {
		// Throws NullPointerException if webservice is null.
		this.setup(activity, webservice, environment);
	}

	/**
	 * enregistre l'application sur les services de push et de statistiques
	 */
	public void register() {
		// vérifie le manifest, seulement en mode debug
		if (ExtraConfig.isNonProduction()) {
			GCMRegistrar.checkManifest(this.activity);
		}

		// vérifie le device
		try {
			// Unsupported devices end registration silently, with nothing sent to the web service.
			GCMRegistrar.checkDevice(this.activity);
		} catch (Exception e) {
			return;
		}

		final String regId = GCMRegistrar.getRegistrationId(this.activity);
		
		if (ExtraConfig.isNonProduction()) {
			Log.d(TAG, "GCM Registration");
		}

		// With no stored id the token arrives later through GcmIntentService.onRegistered;
		// otherwise it is sent right away.
		if (regId.equals("")) {
			GCMRegistrar.register(this.activity, ExtraConfig.name);
		} else {
			if (ExtraConfig.isNonProduction()) {
				Log.d(TAG, "GCM Already Registresd - id: " + regId);
			}
			if (this.webservice != null) {
				this.webservice.setNotificationToken(regId);
			}
		}
	}

	/**
	 * initialise le client que l'on viens d'instancier
	 * 
	 * @param activity
	 * @param webservice
	 * @param environment
	 */
	public void setup(Activity activity, ApiClient webservice,
			ExtraEnvironment environment) {
		if (webservice == null)
			throw new NullPointerException(
					"Le référence à DorrinexWebservice est null.\nVous devez instancier DorrinexWebservice avant d'instancier AditizGCM.");

		// These statics are shared by every instance, so the last setup call decides the
		// environment and the token receiver.
		ExtraConfig.environment = environment;
		this.activity = activity;
		this.webservice = webservice;
		// Lets GcmIntentService, which has no reference to this object, forward new registration
		// ids.
		ExtraConfig.handler = this.webservice;
	}
}
