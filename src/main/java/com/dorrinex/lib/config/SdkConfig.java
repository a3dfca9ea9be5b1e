/*
 * Global SDK environment, defaulting to PROD; any other value reports non-production.
 */
package com.dorrinex.lib.config;

public class SdkConfig {
	
	public static SdkEnvironment environment = SdkEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(SdkEnvironment.PROD);
	}
}
