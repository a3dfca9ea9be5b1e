/*
 * Maps several active-network states to NetworkType values through NetworkUtils.getNetworkType. It
 * also checks that NetworkMonitor refuses to hand out an instance before it is initialized.
 */
package com.dorrinex.lib.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dorrinex.lib.network.NetworkMonitor;
import com.dorrinex.lib.network.NotInitializedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	/**
	 * Sets the shadow connectivity manager's active network, then asks NetworkUtils for the type.
	 * Passing null means there is no active network at all.
	 */
	private NetworkType typeFor(Activity activity, NetworkInfo info) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(info);
		return NetworkUtils.getNetworkType(activity);
	}

	@Test
	public void networkTypeFollowsTheConnection() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(NetworkType.TYPE_WIFI, typeFor(activity, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
		// Mobile subtypes are told apart: UMTS maps to TYPE_3G, while EDGE falls to TYPE_OTHER.
		assertEquals(NetworkType.TYPE_3G, typeFor(activity, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
				TelephonyManager.NETWORK_TYPE_UMTS, true, NetworkInfo.State.CONNECTED)));
		assertEquals(NetworkType.TYPE_OTHER, typeFor(activity, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
				TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED)));
		// A Wi-Fi network reported as disconnected gives TYPE_NOT_CONNECTED, as does a null active
		// network.
		assertEquals(NetworkType.TYPE_NOT_CONNECTED, typeFor(activity, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)));
		assertEquals(NetworkType.TYPE_NOT_CONNECTED, typeFor(activity, null));
	}

	@Test
	public void monitorBeforeInitThrows() {
		try {
			NetworkMonitor.getInstance();
			fail("expected NotInitializedException");
		} catch (NotInitializedException expected) {
		}
	}
}
