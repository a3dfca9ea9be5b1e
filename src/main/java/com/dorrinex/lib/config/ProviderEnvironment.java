/*
 * Values for ProviderConfig.environment; PROD_DEBUG reports non-production.
 */
package com.dorrinex.lib.config;

public enum ProviderEnvironment {
	PROD_DEBUG,
	PROD
}
