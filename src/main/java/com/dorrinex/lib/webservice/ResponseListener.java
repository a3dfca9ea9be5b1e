/*
 * Per-request outcomes; RequestTask.notifyResult picks one from its result code.
 */
package com.dorrinex.lib.webservice;

import org.json.JSONObject;

public interface ResponseListener {
	public abstract void onSuccess(JSONObject json);
	public abstract void onFailure();
	public abstract void onNoConnection();
}
