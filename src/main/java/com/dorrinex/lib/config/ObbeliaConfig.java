/*
 * Global Obbelia log tag and environment, defaulting to PROD; other values report non-production.
 */
package com.dorrinex.lib.config;

public class ObbeliaConfig {
	
	public static String tag = "StudioObbelia";
	
	public static ObbeliaEnvironment environment = ObbeliaEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(ObbeliaEnvironment.PROD);
	}
}
