/*
 * Global misc environment, defaulting to PROD; any other value reports non-production.
 */
package com.dorrinex.lib.config;

public class MiscConfig {
	
	public static MiscEnvironment environment = MiscEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(MiscEnvironment.PROD);
	}
}
