/*
 * Fills an RGB_565 bitmap with a vertical blend that starts at topColor on row 0 and moves toward
 * bottomColor. It then passes the bitmap, wrapped in a BitmapTextureSource, to b.a along with
 * textureManager, x and y, and getTextureRegion returns the result. Both color arrays are read at
 * indexes 0 to 2, and each component is truncated to int for Color.rgb.
 */
package com.dorrinex.text.texture;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.c.c_2;

public class GradientTexture
{
	private Bitmap bitmap;
	private c_2 textureRegion;
	
	private float progress;
	private float step;
	private float red, green, blue;
	
	public GradientTexture(a_2 textureManager, int x, int y, int width, int height, float[] bottomColor, float[] topColor)
	{
		progress = 0;
		
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        
		for(int i = 0;i<height;i++)
		{
			// Example with height 4, a top red of 0 and a bottom red of 200: the rows get red 0,
			// 50, 100 and 150. Row 0 is exactly topColor, and the last row stops one step short of
			// bottomColor.
			step = progress/height;
			red = bottomColor[0]-(bottomColor[0]-topColor[0])*(1-step);
			green = bottomColor[1]-(bottomColor[1]-topColor[1])*(1-step);
			blue = bottomColor[2]-(bottomColor[2]-topColor[2])*(1-step);
			for(int j = 0;j<width;j++)
			{
				bitmap.setPixel(j, i, Color.rgb((int)red, (int)green, (int)blue));
			}
			progress++;
		}

		textureRegion = org.andengine.opengl.c.a.a.b.a(textureManager, new BitmapTextureSource(bitmap), x, y);
	}
	
	public c_2 getTextureRegion()
	{
		return textureRegion;
	}
}
