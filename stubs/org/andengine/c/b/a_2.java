// Stand-in for AndEngine's Line (obfuscated org.andengine.c.b.a_2): an entity from (x, y) to (x2, y2).
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 {
	private float x2, y2;

	// The line width only changes drawing, and nothing is drawn here.
	public a_2(float x1, float y1, float x2, float y2, float lineWidth, org.andengine.opengl.d.e vbom) {
		super(x1, y1);
		this.x2 = x2;
		this.y2 = y2;
	}

	public void a(float x1, float y1, float x2, float y2) {
		a(x1, y1);
		this.x2 = x2;
		this.y2 = y2;
	}

	public float f() { return x2; }
	public float g() { return y2; }
}
