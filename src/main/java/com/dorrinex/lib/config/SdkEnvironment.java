/*
 * Values for SdkConfig.environment; only PROD counts as production.
 */
package com.dorrinex.lib.config;

public enum SdkEnvironment {
	PROD_DEBUG,
	PROD
}
