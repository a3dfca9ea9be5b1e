// Stand-in for AndEngine's BitmapTexture (the code never names it): a texture over a PNG stream, sized from the PNG header.
package org.andengine.opengl.texture.bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements org.andengine.opengl.c.a_2 {
	private final int width, height;

	// The PNG signature (8 bytes) and the IHDR chunk's length and type (8 bytes) come before its width and height.
	public BitmapTexture(TextureManager textureManager, IInputStreamOpener opener) throws IOException {
		InputStream in = opener.open();
		try {
			DataInputStream data = new DataInputStream(in);
			byte[] head = new byte[16];
			data.readFully(head);
			if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[13] != 'H' || head[14] != 'D' || head[15] != 'R') {
				throw new IOException("not a PNG image");
			}
			width = data.readInt();
			height = data.readInt();
		} finally {
			in.close();
		}
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
