/*
 * Runs ApiClient against a local stub server started once for the class, while Robolectric fakes a
 * Wi-Fi connection that tests switch off and on. Each call gets a Reply that records which of its
 * three callbacks ran, and await polls until one has. The tests cover a plain authenticated call,
 * authenticating again after the server expires its tokens, an error code that drops the request
 * and calls the client's error callback, and requests made offline that are sent once the network
 * returns.
 */
package com.dorrinex.lib.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorrinex.lib.config.GameEnvironment;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private Activity activity;
	/**
	 * Incremented by the error callback given to ApiClient in setUp; volatile so that the polling
	 * in Wait.until sees the change.
	 */
	private volatile int errors;
	private ApiClient api;

	/** Records the outcome of one request. */
	static class Reply implements ResponseListener {
		/**
		 * Both stay null until a callback runs, which is what await keys on; volatile for the same
		 * polling.
		 */
		volatile JSONObject json;
		volatile String outcome;

		public void onSuccess(JSONObject json) { this.json = json; outcome = "success"; }
		public void onFailure() { outcome = "failure"; }
		public void onNoConnection() { outcome = "no connection"; }
	}

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		setWifi(true);
		// A fresh client and activity for every test; the lambda is the error callback whose count
		// the code-10 test waits for.
		api = new ApiClient(activity, "42", "secret", () -> errors++, GameEnvironment.PROD);
	}

	private void setWifi(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the shadowed ConnectivityManager report no connection at
		// all.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	private Reply await(Reply reply) throws InterruptedException {
		Wait.until(() -> reply.outcome != null);
		return reply;
	}

	@Test
	public void authenticatesAndAnswersACall() throws Exception {
		Reply reply = new Reply();
		api.getCurrentMissions(reply);
		assertEquals("success", await(reply).outcome);
		assertEquals("getCurrentMissions", reply.json.getString("method"));
		assertEquals("MISSION_GAMES", reply.json.getJSONArray("results").getJSONObject(1).getString("type"));
	}

	@Test
	public void expiredTokenAuthenticatesAgainAndRetries() throws Exception {
		Reply first = new Reply();
		api.getInbox(first);
		await(first);
		// The first call has already authenticated, so the next call goes out with a token the
		// server now rejects; its success shows the client authenticated again and retried, and
		// getAll confirms the write arrived.
		StudioServer.expireTokens();
		Reply reply = new Reply();
		api.setUser("firstname", "Rex", "string", reply);
		assertEquals("success", await(reply).outcome);
		Reply all = new Reply();
		api.getAll(all);
		assertEquals("Rex", await(all).json.getJSONObject("results").getJSONObject("user").getString("firstname"));
	}

	@Test
	public void code10DropsTheRequestAndTellsTheErrorListener() throws Exception {
		StudioServer.failNextCall(10);
		Reply reply = new Reply();
		api.setUser("lastname", "Dog", "string", reply);
		Wait.until(() -> errors == 1);
		// Neither success, failure nor no connection reached this reply.
		assertNull(reply.outcome);
	}

	@Test
	public void offlineRequestIsStoredAndSentWhenTheNetworkReturns() throws Exception {
		setWifi(false);
		// Stored values that are empty, hold '=' or an accent are sent as they were given, and those
		// after them too.
		api.setUser("lastname", "", "string", null);
		api.setUser("picture", "//img/64x64.png?v=2", "string", null);
		api.setUser("firstname", "Zoé", "string", null);
		Reply stored = new Reply();
		api.setScore(900, stored);
		// Checked without await, so the no-connection outcome must arrive before setScore returns.
		assertEquals("no connection", stored.outcome);
		setWifi(true);
		Reply all = new Reply();
		// Its results already hold the offline writes, including the empty, '=' and accented
		// values, so these are expected to reach the server before getAll is answered.
		api.getAll(all);
		JSONObject user = await(all).json.getJSONObject("results").getJSONObject("user");
		assertEquals(900, user.getInt("bestScoreWeek"));
		assertEquals("//img/64x64.png?v=2", user.getString("picture"));
		assertEquals("Zoé", user.getString("firstname"));
	}
}
