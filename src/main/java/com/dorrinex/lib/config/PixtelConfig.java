/*
 * Global Pixtel settings: a PurchaseCallback handler, null until assigned, and an environment
 * defaulting to PROD.
 */
package com.dorrinex.lib.config;

import com.dorrinex.lib.pixtel.PurchaseCallback;

public class PixtelConfig {
	
	public static PurchaseCallback handler;
	
	public static PixtelEnvironment environment = PixtelEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(PixtelEnvironment.PROD);
	}
}
