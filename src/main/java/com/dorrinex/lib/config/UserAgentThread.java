/*
 * Reads the WebView user agent on a worker thread into NetworkUtils' shared cache field.
 */
package com.dorrinex.lib.config;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

class UserAgentThread extends Thread {
	private final Context context;

	UserAgentThread(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void run() {
		// WebView construction needs a Looper on this thread; quit is requested before loop, so
		// loop returns at once instead of blocking.
		Looper.prepare();
		WebView webView = new WebView(context);
		NetworkUtils.userAgent = webView.getSettings()
				.getUserAgentString();
		webView.destroy();
		Looper.myLooper().quit();
		Looper.loop();
	}

}
