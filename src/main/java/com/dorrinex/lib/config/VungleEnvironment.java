/*
 * Values for VungleConfig.environment; PROD_DEBUG reports non-production.
 */
package com.dorrinex.lib.config;

public enum VungleEnvironment {
	PROD_DEBUG,
	PROD
}
