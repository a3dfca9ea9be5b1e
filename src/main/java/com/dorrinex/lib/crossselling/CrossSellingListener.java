/*
 * Receives cross-selling fetch outcomes: the loaded JSON array, no connection, or failure.
 */
package com.dorrinex.lib.crossselling;

import org.json.JSONArray;

public interface CrossSellingListener {

	public void onLoaded(JSONArray payload);

	public void onNoConnection();

	public void onFailed();
}
