/*
 * Global AIAP log tag and environment; isNonProduction is true for any value except PROD.
 */
package com.dorrinex.lib.config;

public class AiapConfig {
	
	public static String tag = "StudioAIAP";
	
	public static AiapEnvironment environment = AiapEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(AiapEnvironment.PROD);
	}
}
