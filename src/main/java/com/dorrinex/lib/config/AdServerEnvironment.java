/*
 * Environments AdServerConfig maps to hosts; PROD_DEBUG shares production's host.
 */
package com.dorrinex.lib.config;

public enum AdServerEnvironment {
	DEV,
	PREPROD,
	PROD_DEBUG,
	PROD
}
