// Stand-in for AndEngine's TextureRegion (obfuscated org.andengine.opengl.c.c.c_2): a rectangle of a texture.
package org.andengine.opengl.c.c;

import org.andengine.opengl.texture.region.ITextureRegion;

public class c_2 implements ITextureRegion {
	private final org.andengine.opengl.c.a_2 texture;
	private float x, y, width, height;
	private final boolean rotated;

	public c_2(org.andengine.opengl.c.a_2 texture, float x, float y, float width, float height, boolean rotated) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rotated = rotated;
	}

	public float a() { return x; }
	public float b() { return y; }
	public void a(float x, float y) { this.x = x; this.y = y; }
	public void a(float width) { this.width = width; }
	public void b(float height) { this.height = height; }
	// A region stored rotated in its texture is as wide as its texture height.
	public float c() { return rotated ? height : width; }
	public float d() { return rotated ? width : height; }
	public ITextureRegion j() { return new c_2(texture, x, y, width, height, rotated); }
}
