/*
 * Background task that sends the tracker's in-memory batch as one JSON body holding uid, did, aid
 * and the events array, using the tracker's shared client and POST object. Any failure, or a
 * status other than 200, writes the batch to the database. A 200 starts a pass over stored events
 * so they can be resent.
 */
package com.dorrinex.lib.insights;

import android.util.Log;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class SendEventsTask implements Runnable {
	
	final InsightsTracker tracker;
	
	SendEventsTask(InsightsTracker tracker){
		this.tracker = tracker;
	}
	
	public void run() {
		JSONArray events = null;

		// Swapping in a new array gives this task the old batch, so events tracked during the post
		// go into the next batch.
		synchronized (tracker.pendingEvents) {
			events = tracker.pendingEvents;
			tracker.pendingEvents = new JSONArray();
		}

		StringEntity entity = null;

		try {
			JSONObject user = new JSONObject();
			
			user.put("uid", tracker.userId);
			user.put("did", tracker.deviceId);
			user.put("aid", tracker.appId);
			user.put("events", events);
			
			if (tracker.debug)
				Log.d("InsightsTracker", "post - " + user.toString());

			entity = new StringEntity(user.toString());

		} catch (Exception e) {
			tracker.storeEvents(events);
			Log.e("InsightsTracker", "sendEvents error : Unable to create the HttpEntity.");
			return;
		}

		tracker.httpPost.setEntity(entity);
		
		try {
			tracker.httpResponse = tracker.httpClient.execute(tracker.httpPost);
			// The response body is consumed so the shared client's connection is released for the
			// next send.
			EntityUtils.consume(tracker.httpResponse.getEntity());

		} catch (ClientProtocolException e) {
			Log.e("InsightsTracker", "sendEvents protocol error : Unable to execute the request.");
			tracker.storeEvents(events);
			return;
		} catch (IOException e) {
			tracker.storeEvents(events);
			return;
		} catch (Exception e) {
			tracker.storeEvents(events);
			Log.e("InsightsTracker", "sendEvents error : Unable to execute the request.");
			return;
		}
		
		// Stored events are retried only after a live send returns 200.
		if (tracker.httpResponse.getStatusLine().getStatusCode() == 200) {
			tracker.checkForStoredEvents();
		} else {
			tracker.storeEvents(events);
		}
	}
}
