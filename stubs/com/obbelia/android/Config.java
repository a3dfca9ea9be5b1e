// Stand-in for the Obbelia payment SDK (com.obbelia.android): where its bundled files lie on the class path, and its few interface texts.
package com.obbelia.android;

import android.content.Context;

public class Config {

	public static String getResourcePath() {
		return "/obbelia_res/";
	}

	public static String getString(Context context, String key) {
		switch (key) {
			case "ok":
				return context.getString(android.R.string.ok);
			case "yes":
				return context.getString(android.R.string.yes);
			case "no":
				return context.getString(android.R.string.no);
			case "fetching_fail_no_data":
				return "The payment page could not be loaded.";
			default:
				return key;
		}
	}
}
