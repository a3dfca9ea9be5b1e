/*
 * Values for AppConfig.environment; PROD_DEBUG counts as non-production there.
 */
package com.dorrinex.lib.config;

public enum AppEnvironment {
	PROD_DEBUG,
	PROD
}
