/*
 * Checks InstallReferrerReceiver through the default shared preferences, read under the key
 * DorrinexReferrer. A broadcast with the install-referrer action stores the URL-decoded referrer,
 * a later empty referrer leaves the stored value as it was, and an intent with another action
 * stores nothing.
 */
package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private void send(String action, String referrer) {
		Intent intent = new Intent(action);
		if (referrer != null)
			intent.putExtra("referrer", referrer);
		context.sendBroadcast(intent);
		// The broadcast is delivered only when the main looper idles, so stored() sees the
		// receiver's result.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	private String stored() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("DorrinexReferrer", null);
	}

	@Test
	public void installReferrerIsStoredDecoded() {
		send("com.android.vending.INSTALL_REFERRER", "utm_source%3Dfriend%26utm_medium%3Dmail");
		assertEquals("utm_source=friend&utm_medium=mail", stored());

		// an empty referrer leaves the stored value as it was
		send("com.android.vending.INSTALL_REFERRER", "");
		assertEquals("utm_source=friend&utm_medium=mail", stored());
	}

	@Test
	public void otherActionIsIgnored() {
		// Calls onReceive directly instead of broadcasting, so it is the receiver itself, not
		// intent filtering, that must ignore the other action.
		new InstallReferrerReceiver().onReceive(context,
				new Intent("com.example.OTHER").putExtra("referrer", "x%3Dy"));
		assertNull(stored());
	}
}
