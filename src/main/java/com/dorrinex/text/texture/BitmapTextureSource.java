/*
 * Serves a held Bitmap through interface a. c() and d() return the bitmap's width and height, a()
 * and b() read and set a stored x and y that start at 0, and a(Config) returns a converted copy.
 */
package com.dorrinex.text.texture;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import org.andengine.opengl.c.a.a.a.a;

public class BitmapTextureSource implements a
{
	private Bitmap bitmap = null;
	
	protected int textureX;
	protected int textureY;
	
	public BitmapTextureSource(Bitmap b)
	{
		bitmap = b;
		textureX = 0;
		textureY = 0;
	}
	
	@Override
	public int a() 
	{
		return textureX;
	}

	@Override
	public Bitmap a(Config config) 
	{
		// Bitmap.copy with false gives a new immutable bitmap, so the held bitmap itself is never
		// handed out.
		return bitmap.copy(config, false);
	}

	@Override
	public void a(int x) 
	{
		textureX = x;
	}

	@Override
	public int b() 
	{
		return textureY;
	}

	@Override
	public void b(int y)
	{
		textureY = y;
	}

	@Override
	public int c() 
	{
		return bitmap.getWidth();
	}

	@Override
	public int d() 
	{
		return bitmap.getHeight();
	}
	
}
