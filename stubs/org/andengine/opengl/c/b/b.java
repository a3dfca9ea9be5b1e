// Stand-in for AndEngine's BitmapTextureFormat (obfuscated org.andengine.opengl.c.b.b).
package org.andengine.opengl.c.b;

public enum b {
	RGBA_8888
}
