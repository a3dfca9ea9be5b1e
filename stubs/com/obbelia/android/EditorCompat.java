// Stand-in for the Obbelia payment SDK (com.obbelia.android): saves preference edits.
package com.obbelia.android;

import android.content.SharedPreferences;

public class EditorCompat {

	public static void apply(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
