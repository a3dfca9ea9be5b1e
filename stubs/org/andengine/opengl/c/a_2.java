// Stand-in for AndEngine's ITexture (obfuscated org.andengine.opengl.c.a_2).
package org.andengine.opengl.c;

public interface a_2 {
}
