/*
 * Renders an image banner: load downloads the image at values[0] on the calling thread, wraps it
 * in a full-size ImageView and optionally contacts the view URL at values[2]. It then attaches a
 * ClickHandler built from values 1, 3, 7 and 4 and hands the view to the messenger. Any failure
 * before the view exists is reported only through LifecycleDispatcher.onStop; the messenger gets
 * no message then.
 */
package com.dorrinex.lib.core.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.dorrinex.lib.ad.BannerAdLoader;
import com.dorrinex.lib.ad.LifecycleDispatcher;
import com.dorrinex.lib.config.AdServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BannerImageAd implements AdRenderer {
	
	private Activity activity;
	private ImageView imageView = null;

	
	/**
	 * Only logs, and only when AdServerConfig reports non-production; the previous ImageView is
	 * simply replaced when load builds a new one.
	 */
	public void reset() {
		if (AdServerConfig.isNonProduction()) {
			Log.d("PromoKit", "Reset BannerBasic");
		}
	}
	
	@Override
	public void load(Activity _activity, final BannerAdLoader _bannerView, final AdMessenger _messenger, String[] values) {
		if (AdServerConfig.isNonProduction()) {
			Log.d("PromoKit", "Loading BannerBasic");
		}
		
		if (imageView != null) {
			reset();
		}
		
		activity = _activity;
		
	    // The literal string "null" counts as missing, the same as an empty string; every optional
	    // value below follows this rule.
	    if (values[0].equals("null") || values[0].equals("")) {
	    	Log.e("PromoKit", new StringBuilder(String.valueOf(this.getClass().getName())).append(".load(...) : The image url parameter is undefined.").toString());
	    	LifecycleDispatcher.onStop();
	    	return;
	    }
		
	    URL imageURL = null;
		try {
			imageURL = new URL(values[0]);
		} catch (MalformedURLException e) {
			if (e != null && e.getMessage()!=null) {
				Log.e("PromoKit", e.getMessage());
			}
			LifecycleDispatcher.onStop();
			return;
		}

		Bitmap image = null;
		try {
			// Blocks the calling thread until the whole image has been downloaded and decoded.
			HttpURLConnection conn = (HttpURLConnection) imageURL.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			image = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
			
			imageView = new ImageView(_activity);
			LayoutParams layout = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(layout);
			imageView.setImageBitmap(image);
		} catch (IOException e) {
			if (e != null && e.getMessage()!=null) {
				Log.e("PromoKit", e.getMessage());
			}
			LifecycleDispatcher.onStop();
			return;
		}
		
		// The view URL is only connected to and disconnected, with no response read; its errors
		// are logged and do not stop the banner from showing.
		if (!values[2].equals("null") && !values[2].equals("")) {
        	URL viewURL = null;
			try {
				viewURL = new URL(values[2]);
			} catch (MalformedURLException e) {
				if (e != null && e.getMessage()!=null) {
					Log.e("PromoKit", e.getMessage());
				}
			}

			if (viewURL != null) {
	        	try {
	        		HttpURLConnection conn = (HttpURLConnection) viewURL.openConnection();
	                conn.setDoInput(true);
	                conn.connect();
	                conn.disconnect();
				} catch (IOException e) {
					if (e != null && e.getMessage()!=null) {
						Log.e("PromoKit", e.getMessage());
					}
				}
			}
    	}
		
		// If the banner was disabled while the image loaded, the new view is dropped: no click
		// handler, no notification and no refresh reset.
		if (!_bannerView.disabled) {
			imageView.setOnClickListener(new ClickHandler(activity, values[1], values[3], values[7], values[4]));
			_messenger.notifyLoaded(this);
			_bannerView.resetRefresh();
		}
	}
	
	public String getType() {
		return "banner";
	}
	
	public View getView() {
		return imageView;
	}
}
