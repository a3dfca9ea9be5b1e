/*
 * Runs one ad request on a background thread for an InterstitialAdLoader, using the loader's HTTP
 * client, cookie context and parameter list. On status 200 it retries on an empty "{}" body.
 * Otherwise it parses minTime and maxTime into the loader's show and close delays and calls
 * buildInterstitial. A bad status, a JSON error or an IOException reports onLoadFailed to the
 * view, records an event and clears loading.
 */
package com.dorrinex.lib.ad;

import android.content.Context;
import android.util.Log;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.NetworkUtils;

import java.io.IOException;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class InterstitialRequest implements Runnable{
	final InterstitialAdLoader interstitial;
	private final String uid;
	private final String odin;
	private final String locale;
	private final String connectionType;

	InterstitialRequest(InterstitialAdLoader interstitial, String uid, String odin,String locale,String connectionType){
		this.interstitial = interstitial;
		this.uid = uid;
		this.odin = odin;
		this.locale = locale;
		this.connectionType = connectionType;
	}

	@Override
	public void run() {
		interstitial.loading = true;
		try {
			// create REQUEST parameters
			interstitial.requestParams.clear();
			interstitial.requestParams.add(new BasicNameValuePair("slotId", interstitial.slotId));
			interstitial.requestParams.add(new BasicNameValuePair("uid", uid));
			interstitial.requestParams.add(new BasicNameValuePair("odin", odin));
			interstitial.requestParams.add(new BasicNameValuePair("locale", locale));
			interstitial.requestParams.add(new BasicNameValuePair("connectionType", connectionType));
			interstitial.requestParams.add(new BasicNameValuePair("OS", "android"));

			// Set POST parameters
			interstitial.requestEntity = new UrlEncodedFormEntity(interstitial.requestParams);
			interstitial.httpPost.setEntity(interstitial.requestEntity);

			// Send REQUEST
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "url : "+interstitial.httpPost.getURI().toString());
			}
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "user agent : "+NetworkUtils.getUserAgent((Context) interstitial.activity));
			}
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "datas : slotId="+interstitial.slotId 
						+", uid="+uid 
						+", odin="+odin 
						+", locale="+locale 
						+", connectionType="+connectionType  
						+", OS=android");
			}
			// Blocks this thread until the response arrives; stored cookies are sent and new ones
			// are kept.
			interstitial.httpResponse = interstitial.httpClient.execute(interstitial.httpPost, interstitial.httpContext);

			// Check for RESPONSE status
			int statusCode = interstitial.httpResponse.getStatusLine().getStatusCode();
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "Response Status : "+statusCode);
			}
			if(statusCode == 200){
				String strRrs = EntityUtils.toString(interstitial.httpResponse.getEntity());
				if(AdServerConfig.isNonProduction()){
					Log.d("DorrinexAd", "Response : "+strRrs);
				}

				LifecycleDispatcher.startSession();
				// An exact "{}" body counts as no ad. loading is cleared so the nested
				// loadInterstitial can start, giving up to three requests when retryCount starts
				// at 0. After the third, only an event is recorded and onLoadFailed is not sent.
				if(strRrs.equals("{}")){	
					if(AdServerConfig.isNonProduction()){
						Log.d("DorrinexAd", "Wait For Retry");
					}
					interstitial.loading = false;										
					interstitial.retryCount++;
					if(interstitial.retryCount < 3){
						interstitial.loadInterstitial();							
					}else{
						interstitial.retryCount = 0;
						LifecycleDispatcher.trackEvent("Adserver response is empty.");
					}
				}else{
					try {
						// parse response
						interstitial.adJson = new JSONObject(strRrs);
						interstitial.showDelayMs = 0;
						// "null" or "0" leaves no delay. "5" gives 5000 ms before
						// InterstitialShowTask refreshes the host image.
						if(!interstitial.adJson.getString("minTime").equals("null") 
								&& !interstitial.adJson.getString("minTime").equals("0")){
							interstitial.showDelayMs = Integer.parseInt(interstitial.adJson.getString("minTime"))*1000;
						}
						interstitial.closeDelayMs = 0;
						// Same rule for maxTime; "20" gives an auto-close 20000 ms after resume
						// schedules it.
						if(!interstitial.adJson.getString("maxTime").equals("null") 
								&& !interstitial.adJson.getString("maxTime").equals("0")){
							interstitial.closeDelayMs = Integer.parseInt(interstitial.adJson.getString("maxTime"))*1000;
						}
					} catch (JSONException e) {
						if (e != null && e.getMessage() != null ){
							Log.e("DorrinexAd",e.getMessage());
						}
						interstitial.interstitialView.onLoadFailed();
						LifecycleDispatcher.trackEvent("JSONException in adserver response.");
						interstitial.loading = false;
						return;
					}

					// Both delays are set before the build, so they are ready when resume
					// schedules the timers.
					interstitial.buildInterstitial();
					interstitial.loading = false;
				}
			}
			else{
				// Any status other than 200 is reported as a load failure without retrying.
				interstitial.interstitialView.onLoadFailed();
				LifecycleDispatcher.trackEvent("HTTP status "+statusCode);
				interstitial.loading = false;
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null ){
				Log.e("DorrinexAd",e.getMessage());
			}
			interstitial.interstitialView.onLoadFailed();
			LifecycleDispatcher.trackEvent("Adserver IOException.");
			interstitial.loading = false;
		}
	}
}
