/*
 * Values for CentiliConfig.environment; PROD_DEBUG makes its isNonProduction return true.
 */
package com.dorrinex.lib.config;

public enum CentiliEnvironment {
	PROD_DEBUG,
	PROD
}
