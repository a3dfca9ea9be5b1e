/*
 * Wraps the EasyTracker singleton of Google Analytics. The constructor stores the environment
 * globally, binds the tracker to the activity and records campaign or referrer data from the
 * launching intent's URI. Every tracking method then goes through EasyTracker.getTracker(), so all
 * instances share one tracker. The *2 send methods delegate to the matching track methods, while
 * trackPageView and trackScreen delegate to sendPageView and sendScreenView.
 */
package com.dorrinex.lib.analytics;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.dorrinex.lib.config.ProviderConfig;
import com.dorrinex.lib.config.ProviderEnvironment;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.Transaction;

import java.util.Date;

/**
 * 
 * 
 * Ads module : Google Analytics.
 * 
 * 
 */
public class Analytics {

	public static String TAG = "AcmeplayGoogleAnalytics";
	
	private Activity activity;

	public Analytics(Activity activity, ProviderEnvironment environment) {
		setup(activity, environment);
	}
	
	private void setup(Activity activity, ProviderEnvironment environment) {

		// This field is static and process-wide, so the last Analytics constructed decides whether
		// isNonProduction() logging is on for every caller of ProviderConfig.
		ProviderConfig.environment = environment;
		this.activity = activity;

		EasyTracker.getInstance().setContext(this.activity);
		
		// Utilisation Referrer/Campagne
		Uri uri = this.activity.getIntent().getData();
		// A utm_source parameter takes precedence: a URI carrying both utm_source and referrer
		// records only the campaign, and a URI with neither records nothing.
		if (uri != null) {
			if (uri.getQueryParameter("utm_source") != null) {
				if (ProviderConfig.isNonProduction()) {
					Log.d(TAG, "Tracking Campaign - utm_source: "
							+ uri.getQueryParameter("utm_source")
							+ ", uri: " + uri.getPath());
				}
				// The campaign is set from the URI path, not from the utm_source value that was
				// logged.
				EasyTracker.getTracker().setCampaign(uri.getPath());
			} else if (uri.getQueryParameter("referrer") != null) {
				if (ProviderConfig.isNonProduction()) {
					Log.d(TAG, "Tracking Referrer - referrer: "
							+ uri.getQueryParameter("referrer"));
				}
				EasyTracker.getTracker().setReferrer(
						uri.getQueryParameter("referrer"));
			}
		}
		
	}
	
	public Tracker getTracker() {
		return EasyTracker.getTracker();
	}
	
	public void setCustomMetric2 (int index, long metric) {
		EasyTracker.getTracker().setCustomMetric(index, metric);
	}
	
	public void setCustomDimension2 (int index, String dimension) {
		EasyTracker.getTracker().setCustomDimension(index, dimension);
	}
	
	/**
	 * Tracks the PageView
	 * @param trackName
	 */
	public void trackPageView (String trackName) {
		sendPageView(trackName);
	}

	public void trackTransaction (String productSKU, String productName, float productPrice, int productQuantity) {
		// The millisecond timestamp of the call serves as the transaction ID.
		String transactionId = String.valueOf(new Date().getTime());
				
		// Revenue is passed in millionths of a unit and truncated to long, so price 1.5 and
		// quantity 2 give 1000000 * 1.5 * 2 = 3000000. The currency is always EUR, whatever the
		// caller sells in.
		Transaction transaction = new Transaction.Builder(
				// Transaction ID.
				transactionId, 
				(long) (1000000 * productPrice*productQuantity))
				.setCurrencyCode("EUR")
				.build();
		
		// The single item carries the unit price on the same millionth scale (1.5 gives 1500000),
		// while the transaction total already includes the quantity.
		transaction.addItem(new Transaction.Item.Builder(productSKU,
				productName,
				(long) (1000000 * productPrice), 
				productQuantity).build());
		
		EasyTracker.getTracker().sendTransaction(transaction);
	}
	
	/**
	 * Tracks a social interaction
	 * @param network
	 * @param action
	 * @param title
	 */
	public void trackSocial (String network, String action, String title) {
		EasyTracker.getTracker().sendSocial(network, action, title);
	}
	
	/**
	 * Tracks an event.
	 * @param category
	 * @param action
	 * @param label
	 * @param value
	 */
	public void trackEvent (String category, String action, String label, long value) {
		EasyTracker.getTracker().sendEvent(category, action, label, value);
	}
	
	/**
	 * Tracks a ScreenView
	 */
	public void trackScreen () {
		sendScreenView();
	}


	/**
	 * Sends Pageview to Analytics
	 * 
	 * @param pageName
	 */
	public void sendPageView(String pageName) {
		EasyTracker.getTracker().sendView( pageName );
	}

	public void sendTransaction2 (String productSKU, String productName, float productPrice, int productQuantity) {
		trackTransaction( productSKU, productName, productPrice, productQuantity);
	}
	
	public void sendSocial2 (String network, String action, String title) {
		trackSocial(network, action, title);
	}
	
	public void sendEvent2 (String category, String action, String label, long value) {
		trackEvent(category, action, label, value);
	}
		
	public void sendScreenView() {
		EasyTracker.getTracker().sendView();
	}

}
