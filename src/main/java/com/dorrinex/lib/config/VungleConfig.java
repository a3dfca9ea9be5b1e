/*
 * Global Vungle log tag, an environment defaulting to PROD, and a numeric threshold defaulting to
 * 0.8.
 */
package com.dorrinex.lib.config;

public class VungleConfig {

	public static String tag = "StudioVungle";
	
	public static VungleEnvironment environment = VungleEnvironment.PROD;
	
	public static double threshold = .8;

	public static boolean isNonProduction() {
		return !environment.equals(VungleEnvironment.PROD);
	}
}
