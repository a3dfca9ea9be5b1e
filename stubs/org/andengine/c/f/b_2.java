// Stand-in for AndEngine's Text (obfuscated org.andengine.c.f.b_2), sized by its font; any later text may be longer than the first.
package org.andengine.c.f;

public class b_2 extends org.andengine.entity.shape.RectangularShape {
	private final org.andengine.opengl.a.a_2 font;
	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, String text, org.andengine.opengl.d.e vbom) {
		super(x, y, 0, 0);
		this.font = font;
		a(text);
	}

	// setText: the size follows the widest line and the line count, and both centres move to the middle.
	public void a(CharSequence text) {
		this.text = text;
		String[] lines = text.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) width = Math.max(width, font.measureText(line));
		float height = lines.length * font.getLineHeight();
		h(width, height);
		c(width / 2, height / 2);
		e(width / 2, height / 2);
	}

	public CharSequence f() { return text; }
}
