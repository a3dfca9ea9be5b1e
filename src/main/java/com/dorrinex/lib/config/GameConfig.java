/*
 * Builds the game service base address from the global environment and holds the best-week score
 * key name.
 */
package com.dorrinex.lib.config;

public class GameConfig {
	public static String host = "game";
	public static String bestScoreWeekKey = "bestScoreWeek";
	public static GameEnvironment environment = GameEnvironment.PROD;
	
	/**
	 * Overwrites the shared host field on each call; PREPROD yields game-pp, while PROD_DEBUG
	 * falls to the default game host.
	 */
	public static String getBaseUrl() {
		switch (environment) {
		case DEV:
			host = "dev";
			break;
		case PREPROD:
			host = "game-pp";
			break;
		default:
			host = "game";
			break;
		}
		
		return "http://" + host + ".studio.example/framework-studio-v2/mobile/";
	}
	
	public static boolean isNonProduction() {
		return !environment.equals(GameEnvironment.PROD);
	}
}
