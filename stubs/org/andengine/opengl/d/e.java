// Stand-in for AndEngine's VertexBufferObjectManager (obfuscated org.andengine.opengl.d.e); without GL it manages nothing.
package org.andengine.opengl.d;

public class e {
}
