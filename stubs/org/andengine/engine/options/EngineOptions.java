// Stand-in for AndEngine's EngineOptions (the code never names it): the camera the engine shows.
package org.andengine.engine.options;

public class EngineOptions {
	private final org.andengine.b.a.b camera;

	public EngineOptions(org.andengine.b.a.b camera) {
		this.camera = camera;
	}

	public org.andengine.b.a.b getCamera() { return camera; }
}
