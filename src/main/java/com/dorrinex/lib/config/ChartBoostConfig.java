/*
 * Global ChartBoost settings: a log tag, an environment defaulting to PROD, and an on/off flag
 * starting false.
 */
package com.dorrinex.lib.config;

public class ChartBoostConfig {

	public static String tag = "StudioChartBoost";
	
	public static ChartBoostEnvironment environment = ChartBoostEnvironment.PROD;
	
	/**
	 * Boxed Boolean, so unboxing it after null is assigned throws NullPointerException.
	 */
	public static Boolean enabled = false;

	public static boolean isNonProduction() {
		return !environment.equals(ChartBoostEnvironment.PROD);
	}
}
