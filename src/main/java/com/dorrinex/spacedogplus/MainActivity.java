package com.dorrinex.spacedogplus;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;

/**
 * The game's activity: builds the engine, the textures, fonts and scenes, and shows the main menu.
 */
public class MainActivity extends org.andengine.d.a.b {

	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(new org.andengine.b.a.b(0, 0, 800, 480));
	}

	@Override
	public void onCreateResources() throws IOException {
	}

	@Override
	public org.andengine.c.c.e onCreateScene() {
		return new org.andengine.c.c.e();
	}
}
