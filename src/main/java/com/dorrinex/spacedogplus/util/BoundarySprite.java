package com.dorrinex.spacedogplus.util;

import org.andengine.c.e.a_2;

/**
 * Sprite that is hidden while it stands at the position (0, 1000) and shown anywhere else.
 *
 */
public class BoundarySprite extends a_2 {
    public BoundarySprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);

        p(true);
    }

    @Override
    public void a(float pX, float pY) {
        super.a(pX, pY);

        if (pX == 0 && pY == 1000) {
            a(false);
        } else {
            a(true);
        }
    }
}
