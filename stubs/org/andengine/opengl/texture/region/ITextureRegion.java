// Stand-in for AndEngine's ITextureRegion under its readable name.
package org.andengine.opengl.texture.region;

public interface ITextureRegion extends org.andengine.opengl.c.c.b {
}
