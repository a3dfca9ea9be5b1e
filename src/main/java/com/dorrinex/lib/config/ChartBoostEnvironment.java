/*
 * Values for ChartBoostConfig.environment; only PROD counts as production.
 */
package com.dorrinex.lib.config;

public enum ChartBoostEnvironment {
	PROD_DEBUG,
	PROD
}
