/*
 * Builds form parameter lists for named server methods and forwards them through request to one
 * WebServiceConnection, with a cacheable flag and an optional ResponseListener. Every shorter
 * overload passes a null listener, so no ResponseListener learns the result. Methods that send
 * parameters pass cacheable true, which OfflineStorage.store requires before writing a request to
 * disk. Methods that send an empty list pass false. The constructor must run first, since it sets
 * GameConfig.environment and creates the connection.
 */
package com.dorrinex.lib.webservice;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.dorrinex.lib.config.GameConfig;
import com.dorrinex.lib.config.GameEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ApiClient {
	private WebServiceConnection ws;
	private Activity activity;
	
	/**
	 * Arguments go straight to init; appId, appSecret and the error listener are used only to
	 * build the WebServiceConnection.
	 */
	public ApiClient(Activity activity, String appId, String appSecret, ErrorListener elistener, GameEnvironment env) {
		init(activity, appId, appSecret, elistener, env);
	}
	private void init(Activity activity, String appId, String appSecret, ErrorListener elistener, GameEnvironment env) {
		// GameConfig.environment is a static field, so constructing a second ApiClient switches
		// the environment for every user of GameConfig.
		GameConfig.environment = env;
		this.activity = activity;
		ws = new WebServiceConnection(this.activity, appId, appSecret, elistener);
	}
	/**
	 * Defaults the type to "string"; the three-argument form lets callers send another type such
	 * as "int", as setPoints does.
	 */
	public void setUser(String key, String value) { setUser(key, value, "string", null); }
	public void setUser(String key, String value, String type) { setUser(key, value, type, null); }
	public void setUser(String key, String value, String type, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("key", key));
				params.add(new BasicNameValuePair("value", value));
				params.add(new BasicNameValuePair("type", type));
		request("setUser", params, true, rlistener);
	}
	public void setAchievement(String key, int value) { setAchievement(key, value, null); }
	public void setAchievement(String key, int value, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The achievement key travels under the parameter name "type", and the int value
				// as decimal text, e.g. 25 becomes "25".
				params.add(new BasicNameValuePair("type", key));
				params.add(new BasicNameValuePair("value", String.valueOf(value)));
		request("setAchievement", params, true, rlistener);
	}
	public void setScore(int points) { setScore(points, null); }
	public void setScore(int points, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The score is sent as the int's decimal text; negative values pass through
				// unchanged.
				params.add(new BasicNameValuePair("score", String.valueOf(points)));
		request("setScore", params, true, rlistener);
	}
	public void setCredit(int value, int type) { setCredit(value, type, null); }
	public void setCredit(int value, int type, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Both ints are sent as decimal text, type first then value; setCredit(100, 2)
				// sends type=2 and value=100.
				params.add(new BasicNameValuePair("type", String.valueOf(type)));
				params.add(new BasicNameValuePair("value", String.valueOf(value)));
		request("setCredit", params, true, rlistener);
	}
	public void useItem(String iid) { useItem(iid, null); }
	public void useItem(String iid, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("iid", iid));
		request("useItem", params, true, rlistener);
	}
	public void setItem(String name, int value) { setItem(name, value, null); }
	public void setItem(String name, int value, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("name", name));
				params.add(new BasicNameValuePair("value", String.valueOf(value)));
		request("setItem", params, true, rlistener);
	}
	public void setItemUpgrade(String name, int value) { setItemUpgrade(name, value, null); }
	public void setItemUpgrade(String name, int value, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("name", name));
				params.add(new BasicNameValuePair("value", String.valueOf(value)));
		request("setItemUpgrade", params, true, rlistener);
	}
	public void setLifeRequest(String facebookUid) { setLifeRequest(facebookUid, null); }
	public void setLifeRequest(String facebookUid, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				// This overload sends only the fbuid parameter; the one below adds auid.
				params.add(new BasicNameValuePair("fbuid", facebookUid));
		request("setLifeRequest", params, true, rlistener);
	}
	public void setLifeRequest(int auid, String facebookUid) { setLifeRequest(auid, facebookUid, null); }
	public void setLifeRequest(int auid, String facebookUid, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("auid", String.valueOf(auid)));
				params.add(new BasicNameValuePair("", facebookUid));
		request("setLifeRequest", params, true, rlistener);
	}
	public void getLifeRequests(ResponseListener rlistener) {
		// Read calls send an empty list with cacheable false, so OfflineStorage never keeps them.
		request("getLifeRequests", new ArrayList<NameValuePair>(), false, rlistener);
	}
	public void setChallenge(int auid) { setChallenge(auid, null); }
	public void setChallenge(int auid, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("auid", String.valueOf(auid)));
		request("setChallenge", params, true, rlistener);
	}
	public void getInbox(ResponseListener rlistener) {
		request("getInbox", new ArrayList<NameValuePair>(), false, rlistener);
	}
	public void validateInbox(String id) { validateInbox(id, null); }
	public void validateInbox(String id, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("id", id));
		request("validateInbox", params, true, rlistener);
	}
	public void getCurrentMissions(ResponseListener rlistener) {
		request("getCurrentMissions", new ArrayList<NameValuePair>(), false, rlistener);
	}
	public void processMissionValueByIid(String iid, String missionKey) { processMissionValueByIid(iid, missionKey, null); }
	public void processMissionValueByIid(String iid, String missionKey, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("iid", iid));
				// The mission key is sent under the name "value", next to the item id.
				params.add(new BasicNameValuePair("value", missionKey));
		request("processMissionValueByIid", params, true, rlistener);
	}
	public void getAll(ResponseListener rlistener) {
		request("getAll", new ArrayList<NameValuePair>(), false, rlistener);
	}
	public void getTournament(ResponseListener rlistener) {
		request("getTournament", new ArrayList<NameValuePair>(), false, rlistener);
	}
	public void getTimeToNextTournament(ResponseListener rlistener) {
		request("getTimeToNextTournament", new ArrayList<NameValuePair>(), false, rlistener);
	}
	public void setNotificationToken(String token) { setNotificationToken(token, null); }
	public void setNotificationToken(String token, ResponseListener rlistener) {
		// Starts empty so that, when the package lookup throws NameNotFoundException, the request
		// still goes out with an empty version.
		String versionName = "";
		try {
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0 ).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("notificationToken", token));
				params.add(new BasicNameValuePair("version", versionName));
		request("setNotificationToken", params, true, rlistener);
	}
	public void setPoints(String value) { setPoints(value, null); }
	public void setPoints(String value, ResponseListener rlistener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Reuses the server's setUser method with the key fixed to "points" and type
				// "int"; the value string is passed through unchecked.
				params.add(new BasicNameValuePair("key", "points"));
				params.add(new BasicNameValuePair("value", value));
				params.add(new BasicNameValuePair("type", "int"));
		request("setUser", params, true, rlistener);
	}
	
	
	/**
	 * Every typed method above funnels through here; callers may also use it directly for method
	 * names not wrapped above.
	 */
	public void request(String method, List<NameValuePair> params, boolean cacheable, ResponseListener rlistener) { ws.sendRequest(method, params, cacheable, rlistener); }
}
