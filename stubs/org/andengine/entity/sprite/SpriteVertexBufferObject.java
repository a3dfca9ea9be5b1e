// Stand-in for AndEngine's sprite vertex buffer (the code never names it), reached through sprite.s().
package org.andengine.entity.sprite;

public class SpriteVertexBufferObject {
	// onUpdateTextureCoordinates: with no GL there are no texture coordinates to upload.
	public void c(org.andengine.c.e.a_2 sprite) {
	}
}
