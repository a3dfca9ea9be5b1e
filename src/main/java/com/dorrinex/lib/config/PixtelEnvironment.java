/*
 * Values for PixtelConfig.environment; only PROD counts as production.
 */
package com.dorrinex.lib.config;

public enum PixtelEnvironment {
	PROD_DEBUG,
	PROD
}
