/*
 * Runs one ad request on a background thread for a BannerAdLoader, writing into the loader's own
 * HTTP objects and result fields. It posts the form parameters, and on status 200 it either
 * retries on an empty "{}" body or parses the JSON, sets refreshMillis and calls showBanner. Each
 * handled outcome clears the loader's loading flag so the next loadBanner can start.
 */
package com.dorrinex.lib.ad;

import android.content.Context;
import android.util.Log;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.NetworkUtils;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class BannerRequest implements Runnable{
	final BannerAdLoader bannerAd;
	private final String uid;
	private final String odin;
	private final String locale;
	private final String connectionType;

	BannerRequest(BannerAdLoader bannerAd, String uid, String odin,String locale,String connectionType){
		this.bannerAd = bannerAd;
		this.uid = uid;
		this.odin = odin;
		this.locale = locale;
		this.connectionType = connectionType;
	}

	@Override
	public void run() {
		// loadBanner has already set the flag; setting it again here keeps it true for the whole
		// run.
		bannerAd.loading = true;
		try {
			// create REQUEST paramters
			bannerAd.requestParams.clear();
			bannerAd.requestParams.add(new BasicNameValuePair("slotId", bannerAd.slotId));
			bannerAd.requestParams.add(new BasicNameValuePair("uid", uid));
			bannerAd.requestParams.add(new BasicNameValuePair("odin", odin));
			bannerAd.requestParams.add(new BasicNameValuePair("locale", locale));
			bannerAd.requestParams.add(new BasicNameValuePair("connectionType", connectionType));
			bannerAd.requestParams.add(new BasicNameValuePair("OS", "android"));

			// Set POST parameters
			bannerAd.requestEntity = new UrlEncodedFormEntity(bannerAd.requestParams);
			bannerAd.httpPost.setEntity(bannerAd.requestEntity);

			// Send REQUEST
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "url : "+bannerAd.httpPost.getURI().toString());
			}
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "user agent : "+NetworkUtils.getUserAgent((Context) bannerAd.activity));
			}
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "datas : slotId="+bannerAd.slotId
						+", uid="+uid
						+", odin="+odin
						+", locale="+locale
						+", connectionType="+connectionType
						+", OS=android");
			}
			// Blocks this thread until the response arrives; cookies in httpContext are sent, and
			// new ones are stored.
			bannerAd.httpResponse = bannerAd.httpClient.execute(bannerAd.httpPost, bannerAd.httpContext);

			// Check for RESPONSE status
			int statusCode = bannerAd.httpResponse.getStatusLine().getStatusCode();
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "Response Status : "+statusCode);
			}
			if(statusCode == 200){
				String strRrs = EntityUtils.toString(bannerAd.httpResponse.getEntity());
				if(AdServerConfig.isNonProduction()){
					Log.d("DorrinexAd", "Response : "+strRrs);
				}

				LifecycleDispatcher.onResume();
				// An exact "{}" body counts as no ad. loading is cleared first so the nested
				// loadBanner call can start a new thread. With retryCount at 0, this gives up to
				// three requests in a row.
				if(strRrs.equals("{}")){						
					if(AdServerConfig.isNonProduction()){
						Log.d("DorrinexAd", "Wait For Retry");
					}
					bannerAd.loading = false;
					bannerAd.retryCount++;
					if(bannerAd.retryCount < 3){
						bannerAd.loadBanner();
					}else{
						bannerAd.retryCount = 0;
						LifecycleDispatcher.onPause();
					}
				}else{
					try {
						// parse response
						bannerAd.adJson = new JSONObject(strRrs);
						bannerAd.refreshMillis = 0;
						// The strings "null" and "0" both leave auto-refresh off; otherwise the
						// value in seconds becomes milliseconds, so "45" gives 45000. A missing
						// key goes to the catch below. A non-numeric value throws
						// NumberFormatException, which the outer catch handles, and showBanner is
						// skipped.
						if(!bannerAd.adJson.getString("refresh").equals("null") 
								&& !bannerAd.adJson.getString("refresh").equals("0")){		  		
							bannerAd.refreshMillis = Integer.parseInt(bannerAd.adJson.getString("refresh"))*1000;
						}
						// If the loader was disabled while the request ran, refresh stays off, and
						// the showBanner call below returns without building a view.
						if(bannerAd.disabled){
							bannerAd.refreshMillis = 0;
						}

					} catch (JSONException e) {
						if (e != null && e.getMessage() != null ){
							Log.e("DorrinexAd",e.getMessage());
						}
						LifecycleDispatcher.onPause();
						bannerAd.loading = false;
						return;
					}

					// loading is cleared only after showBanner returns.
					bannerAd.showBanner();
					bannerAd.loading = false;
				}
			}
			else{
				// Any status other than 200 ends the request without showing anything or retrying.
				LifecycleDispatcher.onPause();
				bannerAd.loading = false;
			}
		} catch (Exception e) {
			if (e != null && e.getMessage() != null ){
				Log.e("DorrinexAd",e.getMessage());
			}
			LifecycleDispatcher.onPause();
			bannerAd.loading = false;
		}

	}
}
