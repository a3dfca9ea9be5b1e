// Stand-in for AndEngine's HUD (obfuscated org.andengine.b.a.a.a): a scene shown over the camera, touched in camera coordinates.
package org.andengine.b.a.a;

public class a extends org.andengine.c.c.e {
}
