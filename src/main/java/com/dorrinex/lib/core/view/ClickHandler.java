/*
 * Built once per shown ad, it prepares all click requests up front: an HTTP client with the app's
 * user agent, a form POST of cid, slotId and auid to the ad server's /click endpoint, and an
 * optional POST to the tracking URL.
 */
package com.dorrinex.lib.core.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * On click, sends the click report, then the optional tracking request, on their own thread, and
 * opens the target URL in a browser.
 */
public class ClickHandler implements View.OnClickListener {

	private Activity activity;
	private String url;
    UrlEncodedFormEntity entity;
	private HttpPost clickPost;
	private HttpPost trackPost;
    private HttpClient client;
	private List<NameValuePair> params;

	public ClickHandler(Activity _activity, String _url, String _cid, String _slotId, String _click) {
		this.activity = _activity;
		this.url = _url;

        client = new DefaultHttpClient();
        client.getParams().setParameter("http.useragent", NetworkUtils.getUserAgent(activity));

        // URLs and form values are fixed here, so AdServerConfig is read when the ad is built, not
        // when it is clicked.
        clickPost = new HttpPost(AdServerConfig.getAdUrl() + "/click");
        params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("cid", _cid));
        params.add(new BasicNameValuePair("slotId", _slotId));
        params.add(new BasicNameValuePair("auid", AdServerConfig.serverUrl));
		// If the form entity can't be built, the error is logged and the click POST goes out with
		// no body.
		try {
			entity = new UrlEncodedFormEntity(params);
			clickPost.setEntity(entity);
		} catch (Exception e) {
			if (e != null && e.getMessage()!=null) {
				Log.e("PromoKit", e.getMessage());
			}
		}

        trackPost = null;
		// The tracking URL is optional; "null" or empty leaves trackPost null, and onClick then
		// sends only the click POST.
		if (!_click.equals("null") && !_click.equals(""))
        {
            trackPost = new HttpPost(_click);
        }

	}


	public void onClick(View v) {
		// The reports go out on their own thread, as the UI thread may not use the network; the
		// client serves one click at a time.
		new Thread(new Runnable() {
			public void run() {
				synchronized (client) {
					try {
						// Both requests share one try, so a failed click POST also skips the
						// tracking POST; consuming each entity frees the connection for the next
						// request.
						EntityUtils.consume(client.execute(clickPost).getEntity());
						if(trackPost!=null) EntityUtils.consume(client.execute(trackPost).getEntity());
					} catch (Exception e) {
						if (e != null && e.getMessage()!=null) {
							Log.e("PromoKit", e.getMessage());
						}
					}
				}
			}
		}).start();
		
		if (!url.equals("null") && !url.equals("")) {
			if (!url.startsWith("http:") && !url.startsWith("https:")) {

                url = "http:"+ url;
            }
			Intent adIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// Throws ActivityNotFoundException if no installed app can view the URI; it is not
			// caught here.
			activity.startActivity(adIntent);
		}
	}
}
