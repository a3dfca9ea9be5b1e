/*
 * Keeps the owner's boardActive flag in step with touches on this area. RightTouchArea does the
 * same for boardSpinning, and TouchMoveTask boosts only while both flags are true.
 */
package com.dorrinex.spacedogplus.entity;

import org.andengine.input.a.a_2;

class LeftTouchArea extends org.andengine.c.b.b {
    final ItemMiniGameScene owner;

    LeftTouchArea(ItemMiniGameScene owner, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
        this.owner = owner;
    }

    @Override
    public boolean a(a_2 event, float x, float y) {
        if (event.f()) {
            this.owner.boardActive = true;
        } else if (event.h()) {
            // The event point is tested against leftArrow's rectangle, from a() to a() + k()
            // across and from b() to b() + l() down, with the edges included.
            if (event.b() >= this.owner.leftArrow.a() && event.b() <= this.owner.leftArrow.a() + this.owner.leftArrow.k() && event.c() >= this.owner.leftArrow.b() && event.c() <= this.owner.leftArrow.b() + this.owner.leftArrow.l()) {
                this.owner.boardActive = true;
            } else {
                this.owner.boardActive = false;
            }
        } else {
            if (event.g()) {
                this.owner.boardActive = false;
            }
            // Only this branch returns false. Events matching neither f() nor h() are not marked
            // handled, and g() also clears the flag.
            return false;
        }

        return true;
    }
}
