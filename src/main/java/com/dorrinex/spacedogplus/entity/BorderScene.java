/*
 * Builds a frame from four BoundarySprites that share one border texture region, offsetting three
 * of them from the first by its k(), its l() or both. getFrameWidth and getFrameHeight therefore
 * report twice the first sprite's k() and l().
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;

public class BorderScene extends a_2 {
    private BoundarySprite frame;
    private BoundarySprite rightEdge;
    private BoundarySprite topEdge;
    private BoundarySprite cornerEdge;

    // Four mirrored copies of one quarter, laid out as a 2x2 frame
    public BorderScene(final MainActivity mainActivity) {
        this.p(true);
        // All four sprites are built from the same getBorderTexture().j() region.
        this.b(this.frame = new BoundarySprite(0.0f, 0.0f, mainActivity.getServiceHelper().getBorderTexture().j(), mainActivity.eh()));
        this.b(this.rightEdge = new BoundarySprite(0.0f, 0.0f, mainActivity.getServiceHelper().getBorderTexture().j(), mainActivity.eh()));
        this.b(this.topEdge = new BoundarySprite(0.0f, 0.0f, mainActivity.getServiceHelper().getBorderTexture().j(), mainActivity.eh()));
        this.b(this.cornerEdge = new BoundarySprite(0.0f, 0.0f, mainActivity.getServiceHelper().getBorderTexture().j(), mainActivity.eh()));
        this.rightEdge.d(true);
        this.topEdge.e(true);
        this.cornerEdge.d(true);
        this.cornerEdge.e(true);
        this.frame.a(0.0f, 0.0f);
        // With k() 100 and l() 80 on the first sprite, the four land at (0,0), (100,0), (0,80) and
        // (100,80).
        this.rightEdge.a(this.frame.a() + this.frame.k(), this.frame.b());
        this.topEdge.a(this.frame.a(), this.frame.b() + this.frame.l());
        this.cornerEdge.a(this.frame.a() + this.frame.k(), this.frame.b() + this.frame.l());
        // Receives a single quarter's k() and l(), not the doubled values the getters below
        // return.
        this.c(this.frame.k(), this.frame.l());
    }
    
    /**
     * Doubles the first sprite's k(), so 100 gives 200; getFrameHeight does the same with l().
     */
    public float getFrameWidth() {
        return this.frame.k() * 2.0f;
    }
    
    public float getFrameHeight() {
        return this.frame.l() * 2.0f;
    }
}
