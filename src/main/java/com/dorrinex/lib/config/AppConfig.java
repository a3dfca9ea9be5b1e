/*
 * Global application id and environment; any environment except PROD counts as non-production.
 */
package com.dorrinex.lib.config;

public class AppConfig {

	public static int appId = 10001;
	public static AppEnvironment environment = AppEnvironment.PROD;
	
	public static boolean isNonProduction() {
		return !environment.equals(AppEnvironment.PROD);
	}
}
