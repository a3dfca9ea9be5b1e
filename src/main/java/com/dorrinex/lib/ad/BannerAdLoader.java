/*
 * Fetches one banner ad from the ad service and hands it to a renderer view. loadBanner checks
 * connectivity and starts a BannerRequest thread, which posts device and locale parameters through
 * this loader's HTTP objects. That thread stores the parsed JSON in adJson and refreshMillis, then
 * calls showBanner, which picks or creates a view by the response type and loads it with the
 * response fields. The loading flag keeps one request in flight, and resetRefresh arms a one-shot
 * Timer whose task calls loadBanner again. release nulls the fields the other methods use, so it
 * must be the last call.
 */
package com.dorrinex.lib.ad;

import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.DeviceIdUtils;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;

import com.dorrinex.lib.core.view.AdMessenger;
import com.dorrinex.lib.core.view.AdRenderer;
import com.dorrinex.lib.core.view.BannerImageAd;
import com.dorrinex.lib.core.view.BannerTextAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

/**
 * 
 * Fetch the banner from Dorrinex AdServer
 * 
 */
public class BannerAdLoader{

	Activity activity;
	String slotId;
	/**
	 * Counts empty responses. BannerRequest retries while the count after incrementing is below 3,
	 * so the third empty response stops retrying and sets it back to 0; a non-empty response
	 * leaves it unchanged.
	 */
	int retryCount;
	/**
	 * loadBanner sets it to false. While it is true, showBanner builds nothing, no refresh is
	 * scheduled, and BannerRequest forces refreshMillis to 0.
	 */
	public boolean disabled;
	/**
	 * Set by BannerRequest from the response's refresh seconds times 1000, so "30" gives 30000; 0
	 * means no auto-refresh.
	 */
	int refreshMillis;
	/**
	 * The client, context and POST object are built once and reused by every BannerRequest, so
	 * cookies from one response are sent with the next request.
	 */
	HttpClient httpClient;
	private CookieStore cookieStore;
	HttpContext httpContext;
	HttpPost httpPost;
	HttpResponse httpResponse;
	/**
	 * Set when loadBanner starts a request and kept while it runs, which makes loadBanner skip
	 * starting another.
	 */
	boolean loading;
	/**
	 * Shared with BannerRequest, which clears and refills it before each post.
	 */
	List<NameValuePair> requestParams;
	UrlEncodedFormEntity requestEntity;
	/**
	 * The last parsed response; showBanner reads its fields, so it must be set before showBanner
	 * runs.
	 */
	JSONObject adJson;
	private AdMessenger renderer;
	/**
	 * At most one view per getType value, because only findOrCreateView adds to this list and it
	 * adds only when no view matches.
	 */
	private List<AdRenderer> views;
	/**
	 * Null when no refresh is pending; each schedule creates a new Timer and so a new timer
	 * thread.
	 */
	private Timer refreshTimer;

	/**
	 * Requests for slotId are posted to the ad service address with this loader's cookies. The
	 * handler gets the AdMessenger messages: 0 with the built banner view, 1 for failure.
	 */
	public BannerAdLoader(Activity activity, String slotId, Handler handler) {
		this.activity = activity;
		this.slotId = slotId;
		httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, NetworkUtils.getUserAgent(activity));
		cookieStore = new BasicCookieStore();
		httpContext = new BasicHttpContext();
		// Attaching the store to the context means every execute with httpContext sends the stored
		// cookies and keeps the new ones.
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
		httpPost = new HttpPost(AdServerConfig.getAdUrl());
		requestParams = new ArrayList<NameValuePair>();
		renderer = new AdMessenger(handler);
		views = new ArrayList<AdRenderer>();
	}
	
	/**
	 * 
	 * Find a view
	 * Create a new one if none exists
	 * 
	 */
	private AdRenderer findOrCreateView(String viewType){
		AdRenderer view = null;
		for(Iterator i = views.iterator(); i.hasNext(); ){
			view = (AdRenderer)i.next();
			if(view.getType().equals(viewType)){
				return view;
			}
		}
		// Only "banner" and "text" create views. Any other type returns null, and showBanner's
		// call on it then throws; its catch turns that into notifyFailed.
		if(viewType.equals("banner")){
			view = new BannerImageAd();
		}else if(viewType.equals("text")){
			view = new BannerTextAd();
		}else{
			return null;
		}
		views.add(view);
		return view;
	}
	
	/**
	 * 
	 * SHA-1 hash of a String as hex
	 * 
	 */
	private String sha1Hex(String s) {
		String sha1 = "";
		try {
			// When s is null, or the SHA1 algorithm is unavailable, the method returns the empty
			// string set above.
			if (s != null) {
				MessageDigest crypt = MessageDigest.getInstance("SHA1");
				byte[] digestBytes = crypt.digest(s.getBytes());
				StringBuffer hexString = new StringBuffer();

				for (int i = 0; i < digestBytes.length; i++) {
					// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1,
					// giving two lowercase digits per byte. For example, byte 0x0a becomes 266,
					// then "10a", then "0a"; the 20-byte digest becomes 40 characters.
					hexString.append(Integer.toString((digestBytes[i] & 0xff) + 0x100, 16).substring(1));
				}

				return hexString.toString();
			}
		} catch (NoSuchAlgorithmException e) {}
		return sha1;
	}

	
	/**
	 * 
	 * Build the banner view from the AdServer response
	 * 
	 */
	final void showBanner(){
		if(!disabled){
			
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd", "Generate Banner");
			}
			try {
				if(AdServerConfig.isNonProduction()){
					Log.d("DorrinexAd", "Create new Banner");
				}		
				// Each getString throws if its key is missing, and the catch below reports
				// failure. The view receives these values by position, so reordering the array
				// changes what each index means.
				AdRenderer adView = findOrCreateView(adJson.getString("type"));
				adView.load(activity, this, renderer, new String[]{
					adJson.getString("image"),
					adJson.getString("url"),
					adJson.getString("pixel"),
					adJson.getString("cid"),
					adJson.getString("clickcount"),
					adJson.getString("bgcolor"),
					adJson.getString("textcolor"),
					slotId,
					adJson.getString("text")
				});
				
			} catch (Exception e) {
				if (e != null && e.getMessage() != null ){
					Log.e("DorrinexAd",e.getMessage());
				}
				renderer.notifyFailed();
			}	
		}
	}

	/**
	 * 
	 * Request a banner from the AdServer
	 * 
	 */
	public synchronized void loadBanner(){
		if(AdServerConfig.isNonProduction()){
			Log.d("DorrinexAd", "Dorrinex AdServer GetBanner START");
		}
		// Any call re-enables a loader that was disabled, even if a request is already running.
		disabled = false;
		// Skips the call while a request is running; BannerRequest clears loading on its exit
		// paths. BannerRequest also calls this method itself to retry after an empty response.
		if(!loading){
	
			//init vars
			String deviceId = DeviceIdUtils.getDeviceId2(activity);	
			String locale = Locale.getDefault().toString();
			// The device's ANDROID_ID is hashed before it is sent; a null id gives an empty odin
			// value.
			String odin = sha1Hex(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)); 
			
			
			NetworkType type = NetworkUtils.getNetworkType(activity);
			// When offline, failure is reported at once, without starting a thread or changing
			// loading.
			if (type ==  NetworkType.TYPE_NOT_CONNECTED){
				renderer.notifyFailed();
			}else{
				// Any connected type other than wifi or 3G is sent as "other".
				String connectionType = "other";
				if(type ==  NetworkType.TYPE_WIFI){
					connectionType = "wifi";
				}
				else if(type ==  NetworkType.TYPE_3G){
					connectionType = "3g";
				}
				// Set before the thread starts, so a second loadBanner call arriving meanwhile
				// returns without starting another request.
				loading = true;
				new Thread(new BannerRequest(this,deviceId,odin,locale,connectionType)).start();
			}
		}
	}	

	/**
	 * 
	 * Reset/schedule an auto-refresh task
	 * 
	 */
	public void resetRefresh(){
		// Does nothing while disabled or when the last response gave no refresh. It cancels any
		// pending timer before scheduling, so repeated calls do not stack timers.
		if(!disabled && refreshMillis > 0){
			if(AdServerConfig.isNonProduction()){
				Log.d("DorrinexAd","Auto-Refresh in "+refreshMillis+" milliseconds.");
			}
			cancelRefresh();
			scheduleRefresh();
		}
	}
	
	/**
	 * 
	 * Schedule an auto-refresh task
	 * 
	 */
	public void scheduleRefresh(){
		if(!disabled){
			if(refreshMillis > 0){
				// Does not cancel an earlier timer itself; resetRefresh cancels first.
				refreshTimer = new Timer();
				refreshTimer.schedule(new BannerRefreshTask(this), refreshMillis);
			}
		}
	}
	/**
	 * 
	 * Cancel an auto-refresh task if possible
	 * 
	 */
	public synchronized void cancelRefresh(){
		if(refreshTimer != null){
			// Cancelling the Timer discards its scheduled task, and nulling the field tells later
			// calls that nothing is pending.
			refreshTimer.cancel();
    		refreshTimer.purge();
    		refreshTimer = null;
			
		}
	}
	/**
	 * 
	 * Release object ressources
	 * 
	 */
	public void release(){
		// free ressources
		activity = null;
		slotId = null;
		// Shuts down the client's connection manager before the client reference is dropped.
		httpClient.getConnectionManager().shutdown();
		httpClient = null;
		cookieStore = null;
		httpContext = null;
		httpPost = null;
		httpResponse = null;
		loading = false;
		requestParams = null;
		requestEntity = null;
		adJson = null;
		renderer = null;
		views.clear();
		views = null;
		// Same steps as cancelRefresh, done inline.
		if(refreshTimer != null){
			refreshTimer.cancel();
    		refreshTimer.purge();
    		refreshTimer = null;
		}
	}
}
