/*
 * Global Samsung IAP log tag and environment; SamsungPurchaseManager overwrites the environment
 * and logs only when non-production.
 */
package com.dorrinex.lib.config;

public class SamsungIapConfig {
	
	public static String tag = "StudioSamsungIAP";
	
	public static SamsungIapEnvironment environment = SamsungIapEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(SamsungIapEnvironment.PROD);
	}
}
