/*
 * Background task that posts a batch read back from the database, rebuilding each event from its
 * stored columns. Each run opens its own HTTP client instead of using the tracker's shared one,
 * and shuts that client down on every exit path. If the request throws or the status is not 200,
 * the same stored-format batch, with its lowered life values, goes back to storeEvents.
 */
package com.dorrinex.lib.insights;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class ResendEventsTask implements Runnable {
	
	final InsightsTracker tracker;
	
	/**
	 * Rows in the stored shape: ev is text, and life has already been lowered by one.
	 */
	private final JSONArray events;
	
	ResendEventsTask(InsightsTracker tracker, JSONArray events) {
		this.tracker = tracker;
		this.events = events;
	}
	
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost("http://events.example/api");

		StringEntity entity;

		try {
			JSONObject user = new JSONObject();

			user.put("uid", tracker.userId);
			user.put("did", tracker.deviceId);
			user.put("aid", tracker.appId);
			
			JSONArray eventsArray = new JSONArray();
			
			int i, length = events.length();
			for (i = 0; i < length; ++i) {
				
				// The text null marks an event stored without ev, so it is sent with eid and ts
				// only.
				if (events.getJSONObject(i).getString("ev").equals("null")) {
					JSONObject nullEv = new JSONObject();
					nullEv.put("eid", events.getJSONObject(i).getInt("eid"));
					nullEv.put("ts", events.getJSONObject(i).getInt("ts"));
					eventsArray.put(nullEv);
				} else {
					JSONObject eventObj = new JSONObject();
					
					eventObj.put("eid", events.getJSONObject(i).getInt("eid"));
					eventObj.put("ts", events.getJSONObject(i).getInt("ts"));
					// The stored ev text is parsed back into a JSON object, or a single value, before sending.
					eventObj.put("ev", new JSONTokener(events.getJSONObject(i).getString("ev")).nextValue());

					eventsArray.put(eventObj);
				}
				
			}

			user.put("events", eventsArray);

			if (tracker.debug)
				Log.d("InsightsTracker", "stored post - " + user.toString());

			// Any failure while building the body, such as ev text that does not parse, ends the
			// run at the catch below.
			entity = new StringEntity(user.toString());
		} catch (Exception e) {
			Log.e("InsightsTracker", "sendEvents error : Unable to create the HttpEntity.");
			client.getConnectionManager().shutdown();
			return;
		}

		post.setEntity(entity);

		try {
			HttpResponse httpResponse = client.execute(post);
			// Only a 200 counts as delivered; any other status stores the batch again with its
			// reduced life.
			if(httpResponse.getStatusLine().getStatusCode() != 200){
				tracker.storeEvents(events);
			}
		} catch (Exception e) {
			Log.e("InsightsTracker", "sendEvents error : Unable to execute the request.");
			tracker.storeEvents(events);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
