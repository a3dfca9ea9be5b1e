/*
 * Authenticates the app with the web service on a thread started by WebServiceConnection.connect.
 * It posts the app id, key, device id and platform as a URL-encoded form to the base URL plus
 * "auth/", and keeps the request and response in the shared connection's fields. On status 200 it
 * stores the JSON "token" value in the static WebServiceConnection.accessToken, then calls
 * onAuthenticated. Every failure, whether in encoding, transport, status, body reading or JSON,
 * ends in onConnectionError. That method calls connect again while its retry count is under 4, so
 * from a count of 0 four attempts are made before the first pending request goes to offline
 * storage.
 */
package com.dorrinex.lib.webservice;

import android.util.Log;

import com.dorrinex.lib.config.DeviceIdUtils;
import com.dorrinex.lib.config.GameConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Effectue une trentative d'authentification auprès du WebService
 * 
 */
class AuthTask implements Runnable {

	/**
	 * The shared connection whose client, request and response fields this task uses, and whose
	 * callbacks report the outcome.
	 */
	final WebServiceConnection connection;

	AuthTask(WebServiceConnection con) {
		connection = con;
	}

	/**
	 * Point d'origine de l'authentification
	 */
	public void run() {
		
		// The base URL and device id are logged only outside production.
		if (GameConfig.isNonProduction()) {
			Log.d("DorrinexWS", "BASE_URI: " + GameConfig.getBaseUrl());
		}
		
		if (GameConfig.isNonProduction()) {
			Log.d("DorrinexWS", "DeviceId: " + DeviceIdUtils.getDeviceId2(connection.activity));
		}

		/****************************************************************************/
		/************ EXTRACTION DES PARAMÈTRES DE CONNEXION **************************/
		/****************************************************************************/
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// appId and appKey are the static values set by the WebServiceConnection constructor.
		params.add(new BasicNameValuePair("appid", WebServiceConnection.appId));
		params.add(new BasicNameValuePair("key", WebServiceConnection.appKey));
		// The device id logged above is sent as nid.
		params.add(new BasicNameValuePair("nid", DeviceIdUtils.getDeviceId2(connection.activity)));
		params.add(new BasicNameValuePair("plateform", "android"));

		connection.httpPost = new HttpPost(GameConfig.getBaseUrl() + "auth/");

		try {
			// Building the form entity can fail only with UnsupportedEncodingException, which ends
			// the attempt the same way as the network errors below.
			connection.httpPost.setEntity(new UrlEncodedFormEntity(params));
		} catch (UnsupportedEncodingException e) {
			if (e != null && e.getMessage() != null) {
				Log.e("DorrinexWS", e.getMessage());
			}
			connection.onConnectionError("Dorrinex Webservice Connection Error - URL Encoding: " + e.getMessage());
			return; // arrêt d'execution de cette "sub"/"thread"...
		}

		/****************************************************************************/
		/*********************** ENVOI PARAMETRE DE CONNEXION ***********************/
		/****************************************************************************/

		try {
			// The client used here is the one connect built just before starting this thread, with
			// 5000 ms connect and read timeouts.
			connection.httpResponse = connection.httpClient.execute(connection.httpPost);
		} catch (ClientProtocolException e) {
			if (e != null && e.getMessage() != null) {
				Log.e("DorrinexWS", e.getMessage());
			}
			connection.onConnectionError("Dorrinex Webservice Connection Error - Client Protocol: " + e.getMessage());
			return; // arrêt d'execution de cette "sub"/"thread"...
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e("DorrinexWS", e.getMessage());
			}
			connection.onConnectionError("Dorrinex Webservice Connection Error - IO: " + e.getMessage());
			return; // arrêt d'execution de cette "sub"/"thread"...
		}

		/****************************************************************************/
		/************************** RECUPERATION DU TOKEN ***************************/
		/****************************************************************************/

        int MayError = connection.httpResponse.getStatusLine().getStatusCode();
        
		// Only status 200 counts; any other status, such as 401, goes to onConnectionError with
		// the code added to the message, and the body is not read.
		if (MayError == 200) {
			String contentAsString;

			try {
				contentAsString = EntityUtils.toString(connection.httpResponse.getEntity());
			} catch (ParseException e) {
				if (e != null && e.getMessage() != null) {
					Log.e("DorrinexWS", e.getMessage());
				}
				connection.onConnectionError("Dorrinex Webservice Connection Error - Parsing: " + e.getMessage());
				return; // arrêt d'execution de cette "sub"/"thread"...
			} catch (IOException e) {
				if (e != null && e.getMessage() != null) {
					Log.e("DorrinexWS", e.getMessage());
				}
				connection.onConnectionError("Dorrinex Webservice Connection Error - IO 2: " + e.getMessage());
				return; // arrêt d'execution de cette "sub"/"thread"...
			}

			if (GameConfig.isNonProduction()) {
				Log.d("DorrinexWS", "connection response received");
			}

			// Récupération du jeton d'accès
			try {
				// The body has to be a JSON object with a "token" key; a missing key or a non-JSON
				// body raises JSONException and leaves the old token in place.
				WebServiceConnection.accessToken = new JSONObject(contentAsString).getString("token");
			} catch (JSONException e) {
				if (e != null && e.getMessage() != null) {
					Log.e("DorrinexWS", e.getMessage());
				}
				connection.onConnectionError("Dorrinex Webservice Connection Error : " + e.getMessage());
				return; // arrêt d'execution de cette "sub"/"thread"...
			}

			if (GameConfig.isNonProduction()) {
				Log.d("DorrinexWS", "access token received");
			}

			// This runs only after the token is stored, so the requests that onAuthenticated
			// starts through sendRequest are built with the new token.
			connection.onAuthenticated();
		} else {
			connection.onConnectionError("Dorrinex Webservice Connection Status Error : " + MayError);
		}
	}

}
