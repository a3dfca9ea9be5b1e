// Stand-in for the Facebook SDK 3.x (com.facebook): a Graph request ("me", "me/friends", a friend's id), answered from the account given to Session.setAccount.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	private Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters != null ? parameters : new Bundle();
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static void executeBatchAsync(Request... requests) {
		new RequestBatch(Arrays.asList(requests)).executeAsync();
	}

	public String getGraphPath() {
		return graphPath;
	}

	public Bundle getParameters() {
		return parameters;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public Callback getCallback() {
		return callback;
	}

	Response answer() {
		JSONObject me = Session.accountMe();
		if (session == null || !session.isOpened() || me == null) {
			return error("An active access token must be used to query information about the current user.");
		}
		// Any method but GET fails here, while the Facebook SDK sends POST requests to the Graph
		// API; the parameters are never read, so each object comes back whole.
		if (httpMethod != HttpMethod.GET) {
			return error("Unsupported post request.");
		}
		try {
			JSONArray friends = Session.accountFriends();
			if (graphPath.equals("me") || graphPath.equals(me.getString("id"))) {
				return new Response(this, new GraphObject(me), null);
			}
			if (graphPath.equals("me/friends")) {
				return new Response(this, new GraphObject(new JSONObject().put("data", friends)), null);
			}
			for (int i = 0; i < friends.length(); i++) {
				if (graphPath.equals(friends.getJSONObject(i).getString("id"))) {
					return new Response(this, new GraphObject(friends.getJSONObject(i)), null);
				}
			}
		} catch (JSONException e) {
			return error(e.getMessage());
		}
		return error("Unknown path components: /" + graphPath);
	}

	private Response error(String message) {
		return new Response(this, null, new FacebookRequestError(message));
	}
}
