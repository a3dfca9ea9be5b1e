// Stand-in for AndEngine's Rectangle (obfuscated org.andengine.c.b.b).
package org.andengine.c.b;

public class b extends org.andengine.entity.shape.RectangularShape {
	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
		super(x, y, width, height);
	}
}
