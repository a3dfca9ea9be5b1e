/*
 * Single no-argument error hook that ApiClient hands to WebServiceConnection.
 */
package com.dorrinex.lib.webservice;

public interface ErrorListener {
	public abstract void onError();
}
