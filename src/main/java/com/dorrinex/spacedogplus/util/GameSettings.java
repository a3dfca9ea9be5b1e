package com.dorrinex.spacedogplus.util;

/**
 * Process-wide game settings: the world last picked on the main menu, locked or not.
 */
public class GameSettings {

	private static GameSettings instance;

	private int world = 1;

	public static synchronized GameSettings getInstance() {
		if (instance == null) {
			instance = new GameSettings();
		}
		return instance;
	}

	public void setWorld(int world) {
		this.world = world;
	}
}
