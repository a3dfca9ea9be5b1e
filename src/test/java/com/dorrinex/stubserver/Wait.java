package com.dorrinex.stubserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrinex.lib.webservice.ResponseListener;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;

/** Runs the main Looper until the condition holds, while the library's threads talk to the stand-in. */
public class Wait {

	public static void until(BooleanSupplier condition) throws InterruptedException {
		// A minute at least before giving up: a busy machine may take that long.
		// Asked once a round: a condition that sends a request may not hold again on a later ask.
		boolean holds = condition.getAsBoolean();
		for (int i = 0; i < 2400 && !holds; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
			holds = condition.getAsBoolean();
		}
		assertTrue("timed out", holds);
	}

	/** Sends one web-service request and waits for its successful reply. */
	public static JSONObject reply(Consumer<ResponseListener> request) throws InterruptedException {
		AtomicReference<JSONObject> json = new AtomicReference<JSONObject>();
		request.accept(new ResponseListener() {
			public void onSuccess(JSONObject reply) { json.set(reply); }
			public void onFailure() { }
			public void onNoConnection() { }
		});
		until(() -> json.get() != null);
		return json.get();
	}
}
