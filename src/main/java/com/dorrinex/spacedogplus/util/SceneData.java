package com.dorrinex.spacedogplus.util;

/**
 * The game scene's data for the chosen world: refresh for worlds 1 and 3, refreshAlternate for
 * world 2.
 */
public interface SceneData {

	void refresh();

	void refreshAlternate();
}
