/*
 * Global Centili log tag and mutable environment, defaulting to PROD; any other value reports
 * non-production.
 */
package com.dorrinex.lib.config;

public class CentiliConfig {

	public static String tag = "StudioCentili";
	
	public static CentiliEnvironment environment = CentiliEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(CentiliEnvironment.PROD);
	}
}
