/*
 * Fetches a cross-selling list for one slot and reports clicks on its entries. fetchCrossSelling
 * starts a CrossSellingRequest thread that posts to index.json and reports back through
 * CrossSellingHandler. trackClick starts a CrossSellingClickRequest thread for clic.json and then
 * opens the target URL. Both runnables read and write this object's package-private fields
 * directly, so those fields are shared state, and release() must be the last call.
 */
package com.dorrinex.lib.crossselling;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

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

public class CrossSellingClient {

	Activity activity;
	String slotId;

	HttpClient httpClient;
	HttpContext httpContext;
	HttpPost indexPost;
	HttpResponse response;
	List<NameValuePair> listParams;
	UrlEncodedFormEntity requestEntity;

	private CookieStore cookieStore;

	/**
	 * Click-side state with its own HttpClient and no cookie context, guarded by synchronizing on
	 * this client in CrossSellingClickRequest.
	 */
	HttpPost clickPost;
	HttpClient clickHttpClient;
	List<NameValuePair> clickParams;
	UrlEncodedFormEntity clickEntity;

	CrossSellingHandler handler;

	/**
	 * Set on the calling thread before a fetch thread starts and cleared by that thread when it
	 * finishes; volatile makes each change visible across the two threads.
	 */
	volatile boolean loading;

	public CrossSellingClient(Activity activity, String slotId) {

		super();

		this.activity = activity;
		this.slotId = slotId;

		this.httpClient = new DefaultHttpClient();
		this.httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, NetworkUtils
				.getUserAgent(this.activity));
		this.indexPost = new HttpPost(AdServerConfig.getCsAdUrl() + "/index.json");
		this.listParams = new ArrayList<NameValuePair>();
		this.cookieStore = new BasicCookieStore();
		this.httpContext = new BasicHttpContext();
		this.httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

		this.clickHttpClient = new DefaultHttpClient();
		this.clickHttpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, NetworkUtils
				.getUserAgent(this.activity));
		this.clickPost = new HttpPost(AdServerConfig.getCsAdUrl() + "/clic.json");

		this.loading = false;

	}

	public void release() {

		activity = null;
		slotId = null;
		// Shuts down both connection managers and drops every reference, after which other calls
		// would hit null fields.
		httpClient.getConnectionManager().shutdown();
		httpClient = null;
		cookieStore = null;
		httpContext = null;
		indexPost = null;
		response = null;
		loading = false;
		listParams = null;
		requestEntity = null;
		clickHttpClient.getConnectionManager().shutdown();
		clickHttpClient = null;
		clickPost = null;
		clickParams = null;
		clickEntity = null;

	}

	public void fetchCrossSelling(CrossSellingListener cs_listener) {

		if (AdServerConfig.isNonProduction()) {
			Log.d("AcmeplayAd", "Acmeplay AdServer GetCrossSelling START");
		}

		// The Handler is created on the first call, so it binds to that thread's Looper and all
		// later results are delivered there. A later call only swaps the listener.
		if (handler == null) {
			handler = new CrossSellingHandler(cs_listener);
		} else {
			handler.setListener(cs_listener);
		}

		// While a fetch is running, a new call starts nothing, but the running fetch reports to
		// the listener just set.
		if (!loading) {

			if (NetworkUtils.getNetworkType(activity) == NetworkType.TYPE_NOT_CONNECTED) {
				handler.sendMessage(handler.obtainMessage(CrossSellingHandler.NO_CONNECTION));
			} else {
				loading = true;
				Runnable csRequest = new CrossSellingRequest(this);
				new Thread(csRequest).start();
			}
		}
	}

	public void trackClick(String cid, String url) {
		if (AdServerConfig.isNonProduction()) {
			Log.d("AcmeplayAd", "Cross-Selling CLICK - cid: " + cid + ", url: " + url);
		}
		Runnable csClickRequest = new CrossSellingClickRequest(this, cid);
		new Thread(csClickRequest).start();
		if (!(url.equals("null") || url.equals(""))) {
			if (!url.startsWith("http:") && !url.startsWith("https:")) {
				url = "http:" + url;
			}
			Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(internetIntent);
		}
	}

}
