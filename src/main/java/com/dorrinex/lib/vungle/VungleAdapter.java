/*
 * Passes an activity and app id to the Vungle SDK and reports ad outcomes to a caller's
 * AdCallback. The constructor stores the environment in the static VungleConfig.environment and
 * hands the activity and app id to the SDK. It then registers a VungleListener, which also carries
 * requestVideo's no-video result to the callback.
 */
package com.dorrinex.lib.vungle;

import android.app.Activity;
import android.util.Log;

import com.dorrinex.lib.config.VungleConfig;
import com.dorrinex.lib.config.VungleEnvironment;

public class VungleAdapter {
	private VungleListener listener;
	
	public VungleAdapter(Activity activity, String appId, AdCallback callback, VungleEnvironment env) {
		init(activity, appId, callback, env);
	}
	private void init(Activity activity, String appId, AdCallback callback, VungleEnvironment env) {
		VungleConfig.environment = env;
		if (VungleConfig.isNonProduction()) Log.d(VungleConfig.tag, "Initialize - appId: "+appId);
		
		com.vungle.sdk.a.a(activity, appId);
		
		listener = new VungleListener(VungleAdapter.this, callback);
		com.vungle.sdk.a.a(listener);
	}
	public void requestVideo() {
		try {
			if (VungleConfig.isNonProduction()) Log.d(VungleConfig.tag, "getVideo - START");
			// A false result from the boolean check sends onNoVideo through the listener; any
			// exception is logged under "VUNGLE" and swallowed, so no callback fires.
			if(com.vungle.sdk.a.b(true)) com.vungle.sdk.a.a(true);
			else if (listener!=null) listener.notifyNoVideo();
		} catch (Exception e) {
			Log.e("VUNGLE", "", e);
		}
	}
	public void pause() {
		com.vungle.sdk.a.b();
	}
	public void resume() {
		com.vungle.sdk.a.a();
	}
}
