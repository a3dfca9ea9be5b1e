// Stand-in for AndEngine's IBitmapTextureAtlasSource (obfuscated org.andengine.opengl.c.a.a.a.a).
package org.andengine.opengl.c.a.a.a;

import android.graphics.Bitmap;

public interface a {
	int a();
	void a(int textureX);
	int b();
	void b(int textureY);
	int c();
	int d();
	Bitmap a(Bitmap.Config config);
}
