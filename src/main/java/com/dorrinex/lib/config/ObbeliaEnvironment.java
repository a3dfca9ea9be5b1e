/*
 * Values for ObbeliaConfig.environment; PROD_DEBUG reports non-production.
 */
package com.dorrinex.lib.config;

public enum ObbeliaEnvironment {
	PROD_DEBUG,
	PROD
}
