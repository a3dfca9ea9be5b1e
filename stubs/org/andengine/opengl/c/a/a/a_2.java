// Stand-in for AndEngine's BitmapTextureAtlas (obfuscated org.andengine.opengl.c.a.a.a_2): holds bitmap sources at their positions.
package org.andengine.opengl.c.a.a;

import android.graphics.Bitmap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.opengl.texture.TextureManager;

public class a_2 implements org.andengine.opengl.c.a_2 {
	private final List<org.andengine.opengl.c.a.a.a.a> sources = new CopyOnWriteArrayList<org.andengine.opengl.c.a.a.a.a>();

	// The size, format and options only matter to GL.
	public a_2(TextureManager textureManager, int width, int height, org.andengine.opengl.c.b.b format, org.andengine.opengl.c.f options) {
	}

	void addTextureAtlasSource(org.andengine.opengl.c.a.a.a.a source, int x, int y) {
		source.a(x);
		source.b(y);
		sources.add(source);
	}

	// Loading asks every source for its bitmap, as the upload to GL would.
	public void load() {
		for (org.andengine.opengl.c.a.a.a.a source : sources) source.a(Bitmap.Config.ARGB_8888);
	}
}
