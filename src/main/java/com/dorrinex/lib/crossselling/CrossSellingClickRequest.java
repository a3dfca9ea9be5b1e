/*
 * Runnable that CrossSellingClient.trackClick starts on its own thread. It posts the slot ID and
 * the clicked ID to the client's click endpoint, reusing the client's click fields while holding
 * the client's lock.
 */
package com.dorrinex.lib.crossselling;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class CrossSellingClickRequest implements Runnable {

	final CrossSellingClient client;
	private final String clickedId;

	/**
	 * Constructeur.
	 */
	CrossSellingClickRequest(CrossSellingClient client, String cid) {
		this.client = client;
		clickedId = cid;
	}

	/**
	 * Send the request.
	 */
	@Override
	public void run() {
		// Locking the client serializes concurrent clicks, since each run overwrites the shared
		// clickParams, clickEntity and the clickPost entity.
		synchronized (client) {
		client.clickParams = new ArrayList<NameValuePair>();
		client.clickParams.add(new BasicNameValuePair("slotId", client.slotId));
		client.clickParams.add(new BasicNameValuePair("cid", clickedId));
		try {
			client.clickEntity = new UrlEncodedFormEntity(client.clickParams);
			client.clickPost.setEntity(client.clickEntity);
		} catch (Exception e) {
			if (e != null && e.getMessage() != null) {
				Log.e("AcmeplayAd", e.getMessage());
			}
		}
		try {
			// The response body is consumed so the connection is released back to clickHttpClient.
			// Errors are only logged and are never reported to a listener.
			EntityUtils.consume(client.clickHttpClient.execute(client.clickPost).getEntity());
		} catch (Exception e) {
			if (e != null && e.getMessage() != null) {
				Log.e("AcmeplayAd", e.getMessage());
			}
		}
		}
	}

}
