// Stand-in for AndEngine's ITouchArea (obfuscated org.andengine.c.c.d); implemented by the shapes.
package org.andengine.c.c;

public interface d {
	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
