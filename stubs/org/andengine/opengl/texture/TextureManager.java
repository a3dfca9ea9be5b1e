// Stand-in for AndEngine's TextureManager (the code never names it), reached through activity.ei() and engine.h().
package org.andengine.opengl.texture;

public class TextureManager {
	// loadTexture: only an atlas has work to do without GL, it gets the bitmaps of its sources.
	public void a(org.andengine.opengl.c.a_2 texture) {
		if (texture instanceof org.andengine.opengl.c.a.a.a_2) ((org.andengine.opengl.c.a.a.a_2) texture).load();
	}
}
