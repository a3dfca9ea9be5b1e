/*
 * Values for GameConfig.environment; DEV and PREPROD select their own hosts.
 */
package com.dorrinex.lib.config;

public enum GameEnvironment {
	DEV,
	PREPROD,
	PROD_DEBUG,
	PROD
}
