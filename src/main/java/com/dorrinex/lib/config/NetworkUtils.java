/*
 * Classifies the active network connection and obtains the WebView user agent string. The user
 * agent is cached in the package-visible static userAgent, where an empty string means not yet
 * known; UserAgentThread also writes that field, so an early call may return the empty string and
 * a later one the filled value.
 */
package com.dorrinex.lib.config;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;

public class NetworkUtils {

	static String userAgent = "";
	
	public NetworkUtils() {}

	/**
	 * A null or not-CONNECTED network gives TYPE_NOT_CONNECTED. Mobile subtypes above
	 * NETWORK_TYPE_EDGE count as 3G, so UMTS (3) or LTE (13) give TYPE_3G while GPRS (1) and EDGE
	 * (2) give TYPE_OTHER, as does any type other than wifi or mobile.
	 */
	public static NetworkType getNetworkType(Activity currentActivity) {
		ConnectivityManager cm = (ConnectivityManager) currentActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo == null) {
			return NetworkType.TYPE_NOT_CONNECTED;
		}
		else {
			if (netInfo.getState() != State.CONNECTED) {
				return NetworkType.TYPE_NOT_CONNECTED;
			}
			else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return NetworkType.TYPE_WIFI;
			}
			else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				int activeNetwork = netInfo.getSubtype();
				if (activeNetwork > TelephonyManager.NETWORK_TYPE_EDGE) {
					return NetworkType.TYPE_3G;
				}
				else {
					return NetworkType.TYPE_OTHER;	
				}
			}
			return NetworkType.TYPE_OTHER;
		}
	}
	
	
	/**
	 * Returns the user agent string.
	 * 
	 * @param context
	 *            the application context
	 * @return user agent string
	 */
	public static String getUserAgent(Context context) {

		// Returns the cached value once one is set.
		if (!userAgent.equals("")) {
			return userAgent;
		}

		// This is an undocumented, potentially fragile hack to create an
		// instance of a WebSettings instance directly
		Class<WebSettings> websettingsClass = WebSettings.class;
		Class<?>[] parameterTypes = new Class[] { Context.class, WebView.class };
		Constructor<WebSettings> webSettingsContructor = null;
		try {
			webSettingsContructor = websettingsClass
					.getDeclaredConstructor(parameterTypes);
			webSettingsContructor.setAccessible(true);
			try {
				// Passes a null WebView to the private constructor; the finally block resets
				// accessibility even if construction throws.
				WebSettings webSettings = webSettingsContructor.newInstance(
						context, null);
				userAgent = webSettings.getUserAgentString();
			}
			finally {
				webSettingsContructor.setAccessible(false);
			}
		}
		catch (Exception e) {
			// Any reflection failure lands here. A WebView is built directly only on a thread
			// named main; elsewhere UserAgentThread fills the field later and this call returns
			// the current, possibly empty, value.
			if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
				userAgent = new WebView(context).getSettings().getUserAgentString();
			}
			else {
				new UserAgentThread(context).start();
			}
		}
		return userAgent;
	}
}
