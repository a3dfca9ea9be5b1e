/*
 * Keeps the owner's boardSpinning flag in step with touches on this area, the same way
 * LeftTouchArea handles boardActive. TouchMoveTask boosts only while both flags are true.
 */
package com.dorrinex.spacedogplus.entity;

import org.andengine.input.a.a_2;

class RightTouchArea extends org.andengine.c.b.b {
    final ItemMiniGameScene owner;

    RightTouchArea(ItemMiniGameScene owner, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
        this.owner = owner;
    }

    @Override
    public boolean a(a_2 event, float x, float y) {
        if (event.f()) {
            this.owner.boardSpinning = true;
        } else if (event.h()) {
            // The event point is tested against rightArrow's rectangle, from a() to a() + k()
            // across and from b() to b() + l() down, with the edges included.
            if (event.b() >= this.owner.rightArrow.a() && event.b() <= this.owner.rightArrow.a() + this.owner.rightArrow.k() && event.c() >= this.owner.rightArrow.b() && event.c() <= this.owner.rightArrow.b() + this.owner.rightArrow.l()) {
                this.owner.boardSpinning = true;
            } else {
                this.owner.boardSpinning = false;
            }
        } else {
            if (event.g()) {
                this.owner.boardSpinning = false;
            }
            // Only this branch returns false. Events matching neither f() nor h() are not marked
            // handled, and g() also clears boardSpinning.
            return false;
        }

        return true;
    }
}
