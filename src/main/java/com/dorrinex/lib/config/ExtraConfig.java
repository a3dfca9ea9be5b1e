/*
 * Global extra-module settings: a name, an ApiClient handler that stays null until assigned, and a
 * PROD-default environment.
 */
package com.dorrinex.lib.config;

import com.dorrinex.lib.webservice.ApiClient;

public class ExtraConfig {
	public static String name = "";
	public static ApiClient handler = null;
	
	public static ExtraEnvironment environment = ExtraEnvironment.PROD;

	public static boolean isNonProduction() {
		return !environment.equals(ExtraEnvironment.PROD);
	}
}
