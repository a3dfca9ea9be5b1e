/*
 * Thrown by NetworkMonitor.getInstance when init has not run yet.
 */
package com.dorrinex.lib.network;

public class NotInitializedException extends Exception {

	public NotInitializedException(String msg) {
		super(msg);
	}
}
