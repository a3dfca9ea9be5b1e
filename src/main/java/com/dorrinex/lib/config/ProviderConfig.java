/*
 * Global provider environment, defaulting to PROD; any other value reports non-production.
 */
package com.dorrinex.lib.config;

public class ProviderConfig {
	
	public static ProviderEnvironment environment = ProviderEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(ProviderEnvironment.PROD);
	}
}
