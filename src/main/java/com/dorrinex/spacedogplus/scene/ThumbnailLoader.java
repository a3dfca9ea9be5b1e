/*
 * Runs on the background thread that loadThumbnails starts. Each JSON entry becomes a
 * ThumbnailInfo in the scene's thumbnails array, and its image is downloaded. For the first ten
 * entries a UI task is posted that shows the scaled bitmap and attaches a click listener. Any
 * exception ends the whole loop and is logged.
 */
package com.dorrinex.spacedogplus.scene;

import android.graphics.Bitmap;
import android.util.Log;

import com.dorrinex.spacedogplus.util.ThumbnailInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class ThumbnailLoader implements Runnable {

	private final JSONArray array;
	final MainMenuScene owner;

	ThumbnailLoader(MainMenuScene scene, JSONArray array) {
		owner = scene;
		this.array = array;
	}
	
	@Override
	public void run() {
		try {
			for(int i = 0; i < array.length(); i++) {
				JSONObject crossPromotion = array.getJSONObject(i);
				owner.thumbnails[i] = new ThumbnailInfo(crossPromotion.getString("img"),
						crossPromotion.getString("sid"),
						crossPromotion.getString("cid"),
						crossPromotion.getString("url"));
				
				// The img string gets "http:" in front, so it has to hold everything that follows
				// the scheme.
				Bitmap bmp = owner.activity.downloadBitmap("http:" +
						owner.thumbnails[i].getImageUrl());
				
				if(bmp != null) {
					// Indices 10 and above still get a ThumbnailInfo but no view. Below that,
					// sides are scaled by 0.75 times getScale(), so 200 by 120 at scale 2 becomes
					// 300 by 180.
					if(i < 10) {
						bmp = Bitmap.createScaledBitmap(bmp, (int)(bmp.
								getWidth() *
										.75f * owner.activity.getScale()),
										(int)(bmp.getHeight() *
										.75f * owner.activity.getScale()), false);
						
						// Final copies let the posted Runnable, which runs later on the view's
						// thread, use this iteration's bitmap and index.
						final Bitmap scaled = bmp;
						final int index = i;
						owner.activity.getThumbnailContainer().post(new Runnable() {
							@Override
							public void run() {
								owner.activity.getThumbnailImages()[index].setImageBitmap(scaled);
								owner.activity.getThumbnailImages()[index]
										.setOnClickListener(new ThumbnailClickListener(ThumbnailLoader.this, index));
								owner.activity.getThumbnailContainer().addView(owner.activity.getThumbnailViews()[index]);
							}
						});
					}
				}
			}
		} catch (Exception e) {
			Log.e("DORRINEX", "ERROR : ", e);
		}
	}

}
