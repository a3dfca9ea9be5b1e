/*
 * Values for AiapConfig.environment; only PROD makes isNonProduction return false.
 */
package com.dorrinex.lib.config;

public enum AiapEnvironment {
	PROD_DEBUG,
	PROD
}
