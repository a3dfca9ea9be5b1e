/*
 * Each open() call returns a new InputStream over the packaged asset gfx/atlas1.png, read through
 * the MainActivity's AssetManager, for AndEngine to load.
 */
package com.dorrinex.spacedogplus;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class Atlas1StreamOpener implements IInputStreamOpener
{
	final MainActivity	activity;
	
	Atlas1StreamOpener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public InputStream open() throws IOException
	{
		return activity.getAssets().open("gfx/atlas1.png");
	}
}
