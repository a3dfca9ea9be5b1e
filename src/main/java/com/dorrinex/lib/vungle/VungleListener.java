/*
 * Turns SDK interface calls into AdCallback calls, logging each under VungleConfig.tag outside
 * production. VungleAdapter.requestVideo calls notifyNoVideo; a receives watched and total length,
 * c maps to onAdStart and b to onAdEnd.
 */
package com.dorrinex.lib.vungle;

import android.util.Log;

import com.dorrinex.lib.config.VungleConfig;

class VungleListener implements com.vungle.sdk.b {
	final VungleAdapter adapter;
	
	private AdCallback callback;
	
	public VungleListener(VungleAdapter owner, AdCallback adCallback) {
		adapter = owner;
		callback = adCallback;
	}

	public void notifyNoVideo() {
		if (VungleConfig.isNonProduction()) Log.d(VungleConfig.tag, "onNoVideoAvailable");
		callback.onNoVideo();
	}
	@Override
	public void a(double watched, double length) {
		if (VungleConfig.isNonProduction()) Log.d(VungleConfig.tag, "onVungleView - watched: "+watched+", length: "+length);
		
		// The reward counts as complete when watched/length reaches VungleConfig.threshold; with a
		// threshold of 0.8, 24 of 30 gives exactly 0.8 and passes.
		if (watched/length>=VungleConfig.threshold) callback.onAdRewarded(true);
		else callback.onAdRewarded(false);
	}
	@Override
	public void b() {
		if (VungleConfig.isNonProduction()) Log.d(VungleConfig.tag, "onVungleAdEnd");
		callback.onAdEnd();
	}
	@Override
	public void c() {
		if (VungleConfig.isNonProduction()) Log.d(VungleConfig.tag, "onVungleAdStart");
		callback.onAdStart();
	}
}
