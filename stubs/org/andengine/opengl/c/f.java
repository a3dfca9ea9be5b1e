// Stand-in for AndEngine's TextureOptions (obfuscated org.andengine.opengl.c.f); filtering means nothing without GL.
package org.andengine.opengl.c;

public class f {
	public static final f f = new f();
}
