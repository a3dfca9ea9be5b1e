/*
 * Values for ExtraConfig.environment; PROD_DEBUG reports non-production.
 */
package com.dorrinex.lib.config;

public enum ExtraEnvironment {
	PROD_DEBUG,
	PROD
}
