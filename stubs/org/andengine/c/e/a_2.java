// Stand-in for AndEngine's Sprite (obfuscated org.andengine.c.e.a_2), sized from its texture region.
package org.andengine.c.e;

import org.andengine.entity.sprite.SpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;

public class a_2 extends org.andengine.entity.shape.RectangularShape {
	private final ITextureRegion region;
	private final SpriteVertexBufferObject vbo = new SpriteVertexBufferObject();

	public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
		super(x, y, region.c(), region.d());
		this.region = (ITextureRegion) region;
	}

	public ITextureRegion p() { return region; }
	public SpriteVertexBufferObject s() { return vbo; }
	// Flipping only changes how the region is drawn, and nothing is drawn here.
	public void d(boolean flippedHorizontal) { }
	public void e(boolean flippedVertical) { }
}
