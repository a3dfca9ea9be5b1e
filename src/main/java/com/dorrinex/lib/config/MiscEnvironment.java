/*
 * Values for MiscConfig.environment; only PROD counts as production.
 */
package com.dorrinex.lib.config;

public enum MiscEnvironment {
	PROD_DEBUG,
	PROD
}
