/*
 * Values for SamsungIapConfig.environment; PROD_DEBUG enables Plasma's developer flag and logging.
 */
package com.dorrinex.lib.config;

public enum SamsungIapEnvironment {
	PROD_DEBUG,
	PROD
}
