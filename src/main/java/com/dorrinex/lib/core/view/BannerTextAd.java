/*
 * Renders a text banner: a horizontal row holding an optional icon from values[0] and a required
 * text from values[8], with background and text colors from values[5] and values[6]. Unlike the
 * image banner, a missing or failing icon is skipped, and only missing text aborts the load,
 * reported through LifecycleDispatcher.onStop. After an optional view-URL contact, the row gets a
 * ClickHandler and goes to the messenger, unless the banner was disabled meanwhile.
 */
package com.dorrinex.lib.core.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrinex.lib.ad.BannerAdLoader;
import com.dorrinex.lib.ad.LifecycleDispatcher;
import com.dorrinex.lib.config.AdServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BannerTextAd implements AdRenderer {
	
	private Activity activity;
	private LinearLayout container = null;
	
	
	public void reset() {
		if (AdServerConfig.isNonProduction()) {
			Log.d("PromoKit", "Reset BannerText");
		}
	}
	
	@Override
	public void load(Activity _activity, final BannerAdLoader _bannerView, final AdMessenger _messenger, String[] values) {
		if (AdServerConfig.isNonProduction()) {
			Log.d("PromoKit", "Loading BannerText");
		}
		
		if (container != null) {
			reset();
		}
		
		activity = _activity;

		container = new LinearLayout(activity);
		container.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams layout = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		container.setLayoutParams(layout);
		// Padding is in raw pixels, not density-independent units.
		container.setPadding(5, 5, 5, 5);
		container.setGravity(Gravity.CENTER_VERTICAL);

		// Colors arrive as hex digits without the leading '#', which is added here; a value
		// Color.parseColor can't read makes it throw IllegalArgumentException, which load does not
		// catch.
		if (values[5].equals("null") || values[5].equals("")) {
	    	container.setBackgroundColor(Color.WHITE);
	    } else {
	    	container.setBackgroundColor(Color.parseColor("#"+values[5]));
	    }
		
		// Empty branch: with no icon URL the row holds only the text.
		if (values[0].equals("null") || values[0].equals("")) {
	    } else {

			URL imageURL = null;
			try {
				imageURL = new URL(values[0]);
			} catch (MalformedURLException e) {
				if (e != null && e.getMessage()!=null) {
					Log.e("PromoKit", e.getMessage());
				}
				// A malformed icon URL is logged and the icon skipped; the banner still loads.
				imageURL = null;
			}

			Bitmap image = null;
			if (imageURL != null) {
				try {
					HttpURLConnection conn = (HttpURLConnection) imageURL.openConnection();
					conn.setDoInput(true);
					conn.connect();
					InputStream is = conn.getInputStream();
					image = BitmapFactory.decodeStream(is);
					ImageView imageView = new ImageView(activity);
					imageView.setScaleType(ImageView.ScaleType.FIT_START);
					// Converts 38 dp to pixels, rounding to nearest: with density 1.5, 38 * 1.5 +
					// 0.5 = 57.5, truncated to 57 px, giving a square icon of that size.
					final float scale = activity.getResources().getDisplayMetrics().density;
					int dps = (int)(38 * scale + 0.5f);
					LayoutParams imageParams = new ViewGroup.LayoutParams(dps, dps);
					imageView.setLayoutParams(imageParams);
					imageView.setImageBitmap(image);

					container.addView(imageView);
					is.close();
					conn.disconnect();
				} catch (IOException e) {
					if (e != null && e.getMessage()!=null) {
						Log.e("PromoKit", e.getMessage());
					}
				}
			}
		}
		
		TextView titleTextView = new TextView(activity);
		LayoutParams titleLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		titleTextView.setLayoutParams(titleLayoutParams);
		titleTextView.setGravity(Gravity.CENTER);

		if (values[6].equals("null") || values[6].equals("")) {
			titleTextView.setTextColor(Color.BLACK);
		} else {
	    	titleTextView.setTextColor(Color.parseColor("#"+values[6]));
	    }
		
		// Text is the one required value: without it load returns before the view URL, click
		// handler or messenger are touched, so nothing is shown.
		if (values[8].equals("null") || values[8].equals("")) {
	    	Log.e("PromoKit", new StringBuilder(String.valueOf(this.getClass().getName())).append(".load(...) : The text parameter is undefined.").toString());
	    	LifecycleDispatcher.onStop();
	    	return;
	    } else {
	    	titleTextView.setText(values[8]);
	    	container.addView(titleTextView);
	    }
		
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
		
		// Same disabled check as the image banner: a banner disabled during load gets no click
		// handler and no notification.
		if (!_bannerView.disabled) {
			container.setOnClickListener(new ClickHandler(activity, values[1], values[3], values[7], values[4]));
			_messenger.notifyLoaded(this);
			_bannerView.resetRefresh();
		}
	}
	
	@Override
	public String getType() {
		return "text";
	}
	
	@Override
	public View getView() {
		return container;
	}
}
