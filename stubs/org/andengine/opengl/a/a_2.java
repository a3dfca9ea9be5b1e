// Stand-in for AndEngine's Font (obfuscated org.andengine.opengl.a.a_2): a typeface from a font file, measured with Paint.
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;

public class a_2 {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public a_2(AssetManager assets, String assetPath, float size) {
		paint.setTypeface(Typeface.createFromAsset(assets, assetPath));
		paint.setTextSize(size);
	}

	public float measureText(String text) { return paint.measureText(text); }
	public float getLineHeight() { return paint.getFontMetricsInt(null); }
}
