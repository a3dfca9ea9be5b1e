/*
 * The centre button of a RadialMenuScene. On each event whose g() is true it moves the menu to
 * state 5, remembering the prior state, and counts one press down. When the count reaches exactly
 * 0 it calls d() on the settings button and starts the menu's animation; other presses call d() on
 * the play button. Both calls need sound effects enabled.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class RadialMenuButton extends BoundarySprite {
    final RadialMenuScene menu;

    RadialMenuButton(final RadialMenuScene menu, final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.menu = menu;
    }
    
    /**
     * Returns false for every event. With remainingPresses at 3, two presses reach the play button
     * and the third starts the animation; starting from 0, the first press gives -1 and later
     * presses never meet the zero check.
     */
    @Override
    public boolean a(final a_2 event, final float x, final float y) {
        if (event.g()) {
            // Keeps repeat presses from overwriting previousState with 5.
            if (this.menu.getState() != 5) {
                this.menu.previousState = this.menu.getState();
                this.menu.setState(5);
            }
            this.menu.setRemainingPresses(this.menu.getRemainingPresses() - 1);
            if (this.menu.getRemainingPresses() == 0) {
                if (this.menu.activity.getSoundFxEnabled() && this.menu.activity.getSettingsButton() != null) {
                    this.menu.activity.getSettingsButton().d();
                }
                this.menu.startAnimation();
            }
            else if (this.menu.activity.getSoundFxEnabled() && this.menu.activity.getPlayButton() != null) {
                this.menu.activity.getPlayButton().d();
            }
        }
        return false;
    }
}
