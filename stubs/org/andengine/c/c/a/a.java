// Stand-in for AndEngine's Background (obfuscated org.andengine.c.c.a.a): a plain colour.
package org.andengine.c.c.a;

public class a {
	public final float red, green, blue;

	public a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
