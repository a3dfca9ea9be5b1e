// Stand-in for the Facebook SDK 3.x (com.facebook): login with the account a run or test gives (setAccount); without one, login ends cancelled.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession;
	private static JSONObject me;
	private static JSONArray friends;

	private final SharedPreferences cache;
	private SessionState state;
	private String accessToken;
	private final List<String> permissions = new ArrayList<String>();
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	/**
	 * Gives the stand-in a signed-in account: "me" (with at least "id") and its friends (objects with "id").
	 * Logins and permission requests are then accepted and Graph requests answer from this data.
	 * A null "me" removes the account.
	 */
	public static void setAccount(JSONObject me, JSONArray friends) {
		Session.me = me;
		Session.friends = friends != null ? friends : new JSONArray();
	}

	static JSONObject accountMe() {
		return me;
	}

	static JSONArray accountFriends() {
		return friends;
	}

	private Session(Context context) {
		cache = context.getSharedPreferences("com.facebook.session", Context.MODE_PRIVATE);
		accessToken = cache.getString("token", null);
		if (accessToken != null) {
			permissions.addAll(Arrays.asList(TextUtils.split(cache.getString("permissions", ""), ",")));
			state = SessionState.CREATED_TOKEN_LOADED;
		} else {
			state = SessionState.CREATED;
		}
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	public void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	/** A null request opens from the cached token; otherwise the account logs in, or login ends cancelled. */
	public void openForRead(final OpenRequest openRequest) {
		post(new Runnable() {
			@Override
			public void run() {
				if (openRequest == null && state == SessionState.CREATED_TOKEN_LOADED) {
					changeState(SessionState.OPENED, null);
				} else if (me == null) {
					changeState(SessionState.CLOSED_LOGIN_FAILED, new FacebookOperationCanceledException());
				} else {
					accessToken = UUID.randomUUID().toString();
					if (openRequest != null) {
						grant(openRequest.permissions);
					}
					changeState(SessionState.OPENED, null);
				}
			}
		});
	}

	public void requestNewPublishPermissions(final NewPermissionsRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				if (me == null) {
					changeState(state, new FacebookOperationCanceledException());
				} else {
					grant(request.permissions);
					changeState(SessionState.OPENED_TOKEN_UPDATED, null);
				}
			}
		});
	}

	/** Login here never goes through an activity, so there is no result to take. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void close() {
		changeState(SessionState.CLOSED, null);
	}

	public void closeAndClearTokenInformation() {
		cache.edit().clear().commit();
		accessToken = null;
		permissions.clear();
		close();
	}

	private void grant(List<String> requested) {
		for (String permission : requested) {
			if (!permissions.contains(permission)) {
				permissions.add(permission);
			}
		}
		cache.edit().putString("token", accessToken).putString("permissions", TextUtils.join(",", permissions)).commit();
	}

	private void changeState(SessionState newState, Exception exception) {
		state = newState;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			callback.call(this, newState, exception);
		}
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/** One app is known here, so the id changes nothing. */
		public Builder setApplicationId(String applicationId) {
			return this;
		}

		public Session build() {
			return new Session(context);
		}
	}

	public static class OpenRequest {
		private List<String> permissions = new ArrayList<String>();

		public OpenRequest(Activity activity) {
		}

		/** The audience and login behaviour change nothing here. */
		public OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
			return this;
		}

		public OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		private final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}
}
