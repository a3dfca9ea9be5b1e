// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (obfuscated org.andengine.opengl.c.a.a.b).
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.c.c_2;

public class b {
	// createFromSource: the source goes into the atlas at (x, y) and the region covers it.
	public static c_2 a(a_2 atlas, org.andengine.opengl.c.a.a.a.a source, int x, int y) {
		atlas.addTextureAtlasSource(source, x, y);
		return new c_2(atlas, x, y, source.c(), source.d(), false);
	}
}
