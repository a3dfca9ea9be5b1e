// Stand-in for AndEngine's Text under its readable name, org.andengine.entity.text.Text.
package org.andengine.entity.text;

public class Text extends org.andengine.c.f.b_2 {
	public Text(float x, float y, org.andengine.opengl.a.a_2 font, String text, org.andengine.opengl.d.e vbom) {
		super(x, y, font, text, vbom);
	}
}
