/*
 * Runnable that performs one cross-selling fetch on a worker thread. It posts slotId to the
 * client's index.json request, parses a 200 body as a JSON array and posts LOADED. It posts FAILED
 * instead for an empty body, a bad parse, a non-200 status or any exception. Each of these paths
 * clears client.loading so the next fetch can start.
 */
package com.dorrinex.lib.crossselling;

import android.util.Log;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.NetworkUtils;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;

class CrossSellingRequest implements Runnable {

	final CrossSellingClient client;

	/**
	 * Constructeur.
	 */
	CrossSellingRequest(CrossSellingClient client) {
		this.client = client;
	}

	/**
	 * Send the request.
	 */
	@Override
	public void run() {
		client.loading = true;
		try {
			// listParams is shared with the client and reused, so it is cleared first; without
			// that, a second fetch would send slotId twice.
			client.listParams.clear();
			client.listParams.add(new BasicNameValuePair("slotId", client.slotId));
			client.requestEntity = new UrlEncodedFormEntity(client.listParams);
			client.indexPost.setEntity(client.requestEntity);
			
			if (AdServerConfig.isNonProduction()) {
				Log.d("AcmeplayAd", "url : " + client.indexPost.getURI().toString());
			}
			if (AdServerConfig.isNonProduction()) {
				Log.d("AcmeplayAd", "user agent : " + NetworkUtils.getUserAgent(client.activity));
			}
			if (AdServerConfig.isNonProduction()) {
				Log.d("AcmeplayAd", "datas : " + "slotId=" + client.slotId);
			}

			// Executing with httpContext attaches the client's cookie store to this request, so
			// cookies persist across fetches.
			client.response = client.httpClient.execute(client.indexPost, client.httpContext);

			int statusCode = client.response.getStatusLine().getStatusCode();
			if (AdServerConfig.isNonProduction()) {
				Log.d("AcmeplayAd", "Response Status : " + statusCode);
			}

			// Only 200 counts as success. Any other status consumes the body to free the
			// connection and reports FAILED.
			if (statusCode == 200) {
				final String response = EntityUtils.toString(client.response.getEntity());
				if (AdServerConfig.isNonProduction()) {
					Log.d("AcmeplayAd", "Response : " + response);
				}

				if (response.equals("")) {
					if (AdServerConfig.isNonProduction()) {
						Log.d("AcmeplayAd", "Response is empty");
					}
					client.loading = false;
					client.handler.sendMessage(client.handler.obtainMessage(CrossSellingHandler.FAILED));
				} else {
					try {
						// The body must be a JSON array; a JSON object or other text throws
						// JSONException and becomes FAILED instead.
						client.handler.sendMessage(client.handler.obtainMessage(
								CrossSellingHandler.LOADED, new JSONArray(response)));
					} catch (JSONException e) {
						if (e != null && e.getMessage() != null) {
							Log.e("AcmeplayAd", e.getMessage());
						}
						client.handler.sendMessage(client.handler.obtainMessage(CrossSellingHandler.FAILED));
						client.loading = false;
						return;
					}
					client.loading = false;
				}

			} else {
				EntityUtils.consume(client.response.getEntity());
				client.handler.sendMessage(client.handler.obtainMessage(CrossSellingHandler.FAILED));
				client.loading = false;
			}
		} catch (Exception e) {
			if (e != null && e.getMessage() != null) {
				Log.e("AcmeplayAd", e.getMessage());
			}
			client.handler.sendMessage(client.handler.obtainMessage(CrossSellingHandler.FAILED));
			client.loading = false;
		}
	}

}
