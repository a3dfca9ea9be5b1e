/*
 * Holds global ad server settings and builds the ad service endpoints from the static environment
 * field, which defaults to PROD.
 */
package com.dorrinex.lib.config;

public class AdServerConfig {
	public static String serverUrl = "";
	public static String host = "adserver";
	public static String pathPrefix = "";
	public static boolean debugMode = false;
	
	public static AdServerEnvironment environment = AdServerEnvironment.PROD;
	
	/**
	 * Rewrites the shared host and pathPrefix fields on each call before building the string. DEV
	 * gives host dev with prefix Adserver/, PREPROD gives adserver-pp, and every other value,
	 * PROD_DEBUG included, takes the production host adserver.
	 */
	public static String getAdUrl() {
		switch (environment) {
		case DEV:
			host = "dev";
			pathPrefix = "Adserver/";
			break;
		case PREPROD:
			host = "adserver-pp";
			pathPrefix = "";
			break;
		default:
			host = "adserver";
			pathPrefix = "";
			break;
		}
		return "http://" + host + ".studio.example/" + pathPrefix + "mobileadservice";
	}

	/**
	 * Runs the same switch as getAdUrl; only the final path segment differs.
	 */
	public static String getCsAdUrl() {
		switch (environment) {
		case DEV:
			host = "dev";
			pathPrefix = "Adserver/";
			break;
		case PREPROD:
			host = "adserver-pp";
			pathPrefix = "";
			break;
		default:
			host = "adserver";
			pathPrefix = "";
			break;
		}
		return "http://" + host + ".studio.example/" + pathPrefix + "mobilecsadservice";
	}

	public static boolean isNonProduction() {
		return !environment.equals(AdServerEnvironment.PROD);
	}
}
