// Stand-in for AndEngine's ITextureRegion (obfuscated org.andengine.opengl.c.c.b); copies come back under the readable type.
package org.andengine.opengl.c.c;

import org.andengine.opengl.texture.region.ITextureRegion;

public interface b {
	float a();
	float b();
	void a(float textureX, float textureY);
	void a(float textureWidth);
	void b(float textureHeight);
	float c();
	float d();
	ITextureRegion j();
}
