// Stand-in for AndEngine's TextureRegionFactory (obfuscated org.andengine.opengl.c.c.d).
package org.andengine.opengl.c.c;

public class d {
	// extractFromTexture
	public static c_2 a(org.andengine.opengl.c.a_2 texture, float x, float y, float width, float height, boolean rotated) {
		return new c_2(texture, x, y, width, height, rotated);
	}
}
