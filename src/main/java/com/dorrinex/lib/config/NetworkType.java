/*
 * Connection categories returned by NetworkUtils.getNetworkType, including the not-connected case.
 */
package com.dorrinex.lib.config;

public enum NetworkType {
	TYPE_WIFI,
	TYPE_3G,
	TYPE_OTHER,
	TYPE_NOT_CONNECTED
}
