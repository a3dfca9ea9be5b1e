/*
 * Receives the cross-promotion app list. A non-null list that arrives while the game is still
 * running goes to the activity's database to load thumbnails; every other outcome is only logged
 * under the same tag.
 */
package com.dorrinex.spacedogplus.util;

import android.util.Log;

import com.dorrinex.spacedogplus.MainActivity;

import org.json.JSONArray;

public class CrossSellingListener implements com.dorrinex.lib.crossselling.CrossSellingListener {

	private MainActivity activity;

	public CrossSellingListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(JSONArray apps) {

		if(apps!=null &&   ! activity.isGameOver()){

			activity.getDb().loadThumbnails(apps);

		}else{

			Log.e("DORRINEX", "crossSelling error");		
		}
	}

	@Override
	public void onNoConnection() {
		Log.e("DORRINEX", "cross selling no connection");	     
	}

	@Override
	public void onFailed() {
		Log.e("DORRINEX", "cross selling failure");	     
	}
}
