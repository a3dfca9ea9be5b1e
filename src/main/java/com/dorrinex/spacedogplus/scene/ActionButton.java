/*
 * Handles touches on the bar that opens the bones tab of CreditsScene2. A press drops the bar onto
 * its background and places the count text against the bar again. A release lifts both 3 pixels
 * and calls showBonesTab. Both steps act only while the scene's creditsSelected flag is set, and
 * every sprite moved here belongs to the scene.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ActionButton extends BoundarySprite {
    final CreditsScene2 scene;

    ActionButton(CreditsScene2 paramCreditsScene, float pX, float pY, ITextureRegion textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager2) {
        super(pX, pY, textureRegion, vertexBufferObjectManager2);
        this.scene = paramCreditsScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            if (this.scene.creditsSelected) {
                // Pressed: the bar sits on its background, released it is lifted by 3 pixels
                this.scene.bonesBar.setPosition(this.scene.bonesBarBg.getX(), this.scene.bonesBarBg.getY());
                // The text is right-aligned in the bar with 39 plus 4 pixels of margin and
                // centered vertically, 2 pixels low. For example, a bar at (100, 50) sized 200x40
                // with 30x20 text puts the text at (227, 62).
                this.scene.bonesCountText.setPosition(
                        this.scene.bonesBar.getX() + this.scene.bonesBar.getWidth() - 39.0F
                        - this.scene.bonesCountText.getWidth() - 4.0F,
                        this.scene.bonesBar.getY() + (this.scene.bonesBar.getHeight() / 2.0F)
                        - (this.scene.bonesCountText.getHeight() / 2.0F) + 2.0F);
            }
        } else if ((paramTouchEvent.isActionUp()) && (this.scene.creditsSelected)) {
            this.scene.bonesBar.setPosition(this.scene.bonesBarBg.getX(), this.scene.bonesBarBg.getY() - 3.0F);
            this.scene.bonesCountText.setPosition(
                    this.scene.bonesBar.getX() + this.scene.bonesBar.getWidth() - 39.0F
                    - this.scene.bonesCountText.getWidth() - 4.0F,
                    this.scene.bonesBar.getY() + (this.scene.bonesBar.getHeight() / 2.0F)
                    - (this.scene.bonesCountText.getHeight() / 2.0F) + 2.0F);
            this.scene.showBonesTab();
        }
        // Returns true for every touch so it counts as handled, including events that are neither
        // down nor up.
        return true;
    }
}
