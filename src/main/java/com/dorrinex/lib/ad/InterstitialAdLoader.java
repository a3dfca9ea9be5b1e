/*
 * Fetches one interstitial ad and controls when it can be closed. loadInterstitial checks
 * connectivity and starts an InterstitialRequest thread, which fills adJson, showDelayMs and
 * closeDelayMs. That thread then calls buildInterstitial to pass the response fields to the
 * InterstitialBasicAd host. resume marks the ad pending and, for full-screen views, schedules the
 * show task and an auto-close task that calls reshow; showInterstitial then marks the ad dismissed
 * and cancels every timer. The pending and dismissed flags decide which steps still run, and
 * release clears the fields, so it must be called last.
 */
package com.dorrinex.lib.ad;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.DeviceIdUtils;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;

import com.dorrinex.lib.core.view.InterstitialBasicAd;
import com.dorrinex.lib.core.view.InterstitialViewListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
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
 * Fetch the interstitial from Dorrinex AdServer
 * 
 */
public class InterstitialAdLoader {

	Activity activity;
	private int orientation;
	private boolean fullscreen;
	private Timer refreshTimer;
	private int refreshDelayMs;
	/**
	 * Package-visible because InterstitialShowTask cancels and nulls it from within its own run.
	 */
	Timer showTimer;
	/**
	 * Set from the response's minTime seconds times 1000; 0 makes scheduleShow refresh the image
	 * at once.
	 */
	int showDelayMs;
	private Timer closeTimer;
	/**
	 * Set from the response's maxTime seconds times 1000; 0 means no auto-close is scheduled.
	 */
	int closeDelayMs;
	String slotId;
	HttpClient httpClient;
	private CookieStore cookieStore;
	HttpContext httpContext;
	HttpPost httpPost;
	HttpResponse httpResponse;
	/**
	 * True from resume until reshow. While it is true, showInterstitial only reports onShown, and
	 * InterstitialRefreshTask does nothing.
	 */
	public boolean pending;
	/**
	 * Once true, buildInterstitial, showCloseButton, resume and scheduleClose do nothing;
	 * loadInterstitial sets it back to false.
	 */
	public boolean dismissed;
	boolean loading;
	List<NameValuePair> requestParams;
	UrlEncodedFormEntity requestEntity;
	JSONObject adJson;
	InterstitialViewListener interstitialView;
	InterstitialBasicAd interstitialHost;
	/**
	 * Counts empty responses; InterstitialRequest retries while the count after incrementing is
	 * below 3 and resets it to 0 on the third.
	 */
	int retryCount;

	/**
	 * Requests for slotId are posted to the ad service address with this loader's cookies. The
	 * view listener gets the built interstitial and its events.
	 */
	public InterstitialAdLoader(Activity activity, String slotId, int orientation, boolean fullscreen, int backgroundRes, InterstitialViewListener interstitialView) {
		this.activity = activity;
		this.slotId = slotId;
		this.orientation = orientation;
		this.fullscreen = fullscreen;
		this.interstitialView = interstitialView;
		// The host is created once per loader with the given background resource and is reused by
		// each buildInterstitial.
		interstitialHost = new InterstitialBasicAd(activity, backgroundRes);
		httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, NetworkUtils.getUserAgent(activity));
		cookieStore = new BasicCookieStore();
		httpContext = new BasicHttpContext();
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
		httpPost = new HttpPost(AdServerConfig.getAdUrl());
		requestParams = new ArrayList<NameValuePair>();
	}

	/**
	 * 
	 * SHA-1 hash of a String as hex
	 * 
	 */
	private String sha1Hex(String s) {
		String sha1 = "";
		try {
			if (s != null) {
				MessageDigest crypt = MessageDigest.getInstance("SHA1");
				byte[] digestBytes = crypt.digest(s.getBytes());
				StringBuffer hexString = new StringBuffer();

				for (int i = 0; i < digestBytes.length; i++) {
					// Two lowercase hex digits per byte, the same conversion as the banner loader
					// uses.
					hexString.append(Integer.toString(
							(digestBytes[i] & 0xff) + 0x100, 16).substring(1));
				}

				return hexString.toString();
			}
		} catch (NoSuchAlgorithmException e) {
		}
		return sha1;
	}

	/**
	 * 
	 * Show Interstitial Close Button
	 * 
	 */
	private void showCloseButton() {
		// Reached from resume for full-screen views. It calls the view's onClosed, then restarts
		// the show timer and, when maxTime gave a delay, the auto-close timer. Each timer is
		// cancelled first, so repeated resumes do not stack timers.
		if (!dismissed) {
			interstitialView.onClosed();
			if (AdServerConfig.isNonProduction()) {
				Log.d("DorrinexAd", "Show Button in " + showDelayMs
						+ " milliseconds.");
			}
			cancelShow();
			scheduleShow();
			if (closeDelayMs > 0) {
				if (AdServerConfig.isNonProduction()) {
					Log.d("DorrinexAd", "Auto-Closing in " + closeDelayMs
							+ " milliseconds.");
				}
				cancelClose();
				scheduleClose();
			}
		}
	}

	/**
	 * 
	 * Build the interstitial view from the AdServer response
	 * 
	 */
	final synchronized void buildInterstitial() {
		// Skipped when a refresh task or showInterstitial has already dismissed the ad.
		if (!dismissed) {

			if (AdServerConfig.isNonProduction()) {
				Log.d("DorrinexAd", "Generate Interstitial");
			}
			try {
				if (AdServerConfig.isNonProduction()) {
					Log.d("DorrinexAd", "Create new Interstitial");
				}
				// Ten strings go to the host by position: nine from the response (minTime
				// included, unlike in the banner array) plus slotId. A missing key throws and
				// leads to onLoadFailed.
				interstitialHost.load(
						this,
						orientation,
						fullscreen,
						interstitialView,
						new String[] { adJson.getString("image"),
								adJson.getString("url"),
								adJson.getString("pixel"),
								adJson.getString("cid"),
								adJson.getString("clickcount"),
								adJson.getString("bgcolor"),
								adJson.getString("textcolor"), slotId,
								adJson.getString("text"),
								adJson.getString("minTime") });

			} catch (Exception e) {
				if (e != null && e.getMessage() != null) {
					Log.e("DorrinexAd", e.getMessage());
				}
				interstitialView.onLoadFailed();
				LifecycleDispatcher.pauseSession();
			}
		}
	}

	/**
	 * 
	 * Load Interstitial
	 * 
	 */
	public void loadInterstitial() {
		if (AdServerConfig.isNonProduction()) {
			Log.d("DorrinexAd", "Dorrinex AdServer CachingInterstitial START");
		}
		// Skipped while a request is running or when the view's isLandscape or isPortrait returns
		// true.
		if (!loading && !interstitialView.isLandscape()
				&& !interstitialView.isPortrait()) {
			// Clearing both flags lets the new response be built and later shown.
			dismissed = false;
			pending = false;
			// init vars
			String deviceId = DeviceIdUtils.getDeviceId2(activity);
			String locale = Locale.getDefault().toString();
			String odin = sha1Hex(Settings.Secure.getString(
					activity.getContentResolver(), Settings.Secure.ANDROID_ID));

			NetworkType type = NetworkUtils.getNetworkType(activity);
			if (type == NetworkType.TYPE_NOT_CONNECTED) {
				interstitialView.onLoadFailed();
				// When offline, failure is reported at once and no thread is started.
				LifecycleDispatcher.endSession();
			} else {
				interstitialView.setCancelable(true);
				String connectionType = "other";
				if (type == NetworkType.TYPE_WIFI) {
					connectionType = "wifi";
				} else if (type == NetworkType.TYPE_3G) {
					connectionType = "3g";
				}
				scheduleRefresh();
				// Set before the thread starts, so an overlapping call is skipped.
				loading = true;
				new Thread(new InterstitialRequest(this, deviceId, odin,
						locale, connectionType)).start();
			}
		}
	}

	/**
	 * 
	 * Mark the interstitial as shown and cancel its timers
	 * 
	 */
	public void showInterstitial() {
		interstitialView.onShown();
		// While pending, only onShown is reported. Otherwise the ad is dismissed, all timers are
		// cancelled and both delays are cleared, so a later resume or close task schedules
		// nothing.
		if (!pending) {
			dismissed = true;
			cancelRefresh();
			cancelShow();
			cancelClose();
			closeDelayMs = 0;
			showDelayMs = 0;
			// In debug mode the next interstitial is requested as soon as this one is done.
			if (AdServerConfig.debugMode) {
				loadInterstitial();
			}
		}
	}

	/**
	 * Does nothing after dismissal. Otherwise it sets pending so the refresh task and
	 * showInterstitial hold off, cancels the refresh timer, and for full-screen views starts the
	 * show and close timers.
	 */
	public synchronized void resume() {
		if (!dismissed) {
			pending = true;
			cancelRefresh();
			if (interstitialView.isFullscreen()) {
				showCloseButton();
			}
		}
	}

	/**
	 * 
	 * Schedule an auto-refresh task
	 * 
	 */
	public void scheduleRefresh() {
		if (refreshDelayMs > 0) {
			refreshTimer = new Timer();
			refreshTimer.schedule(new InterstitialRefreshTask(this),
					refreshDelayMs);
		}
	}

	/**
	 * 
	 * Cancel an auto-refresh task if possible
	 * 
	 */
	public void cancelRefresh() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
	}

	/**
	 * 
	 * Schedule the show-button task
	 * 
	 */
	public void scheduleShow() {
		// A positive delay defers refreshImage to InterstitialShowTask and 0 refreshes the image
		// now. A negative delay, which only a negative minTime can produce, does neither.
		if (showDelayMs > 0) {
			showTimer = new Timer();
			showTimer.schedule(new InterstitialShowTask(this), showDelayMs);
		} else if (showDelayMs == 0) {
			interstitialHost.refreshImage();
		}
	}

	/**
	 * 
	 * Cancel the show-button task if possible
	 * 
	 */
	public void cancelShow() {
		if (showTimer != null) {
			showTimer.cancel();
			showTimer.purge();
			showTimer = null;
		}
	}

	/**
	 * 
	 * Schedule an auto-close task
	 * 
	 */
	public void scheduleClose() {
		// For example, maxTime "15" arms a close after 15000 ms, and that close calls reshow.
		if (!dismissed && closeDelayMs > 0) {
			closeTimer = new Timer();
			closeTimer.schedule(new InterstitialCloseTask(this), closeDelayMs);
		}
	}

	/**
	 * 
	 * Cancel an auto-close task if possible
	 * 
	 */
	public void cancelClose() {
		if (closeTimer != null) {
			closeTimer.cancel();
			closeTimer.purge();
			closeTimer = null;
		}
	}

	/**
	 * Clears pending first so showInterstitial takes its full path: dismissal, timer cancellation
	 * and the debug-mode reload.
	 */
	public void reshow(){
		pending=false;
		showInterstitial();
	}
	
	
	/**
	 * 
	 * Release object ressources
	 * 
	 */
	public void release() {
		// free ressources
		activity = null;
		slotId = null;
		httpClient.getConnectionManager().shutdown();
		httpClient = null;
		cookieStore = null;
		httpContext = null;
		httpPost = null;
		httpResponse = null;
		pending = false;
		dismissed = true;
		loading = false;
		requestParams = null;
		requestEntity = null;
		adJson = null;

		// onDismissed is sent before the view reference is dropped; the timers are cancelled after
		// both delays are zeroed.
		interstitialView.onDismissed();
		interstitialView = null;
		interstitialHost = null;
		showDelayMs = 0;
		closeDelayMs = 0;
		cancelShow();
		cancelClose();
		cancelRefresh();
	}
}
