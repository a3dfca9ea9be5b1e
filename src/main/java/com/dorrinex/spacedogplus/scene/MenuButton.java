/*
 * Close button of the store scene: a press seats closeButton on closeButtonBg, and a release lifts
 * it 3 pixels and leaves the store. Before leaving, lives are set to 3 when showingBones is still
 * set and getRankCount is 0. The purchase buttons clear showingBones, so this reset is skipped
 * after a purchase attempt.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class MenuButton extends BoundarySprite {
    final CreditsScene2 scene;
    private final MainActivity mainActivity;

    MenuButton(CreditsScene2 paramCreditsScene, float pX, float pY, org.andengine.opengl.c.c.b textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager2, MainActivity paramMainActivity) {
        super(pX, pY, textureRegion, vertexBufferObjectManager2);
        this.scene = paramCreditsScene;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            this.scene.closeButton.setPosition(this.scene.closeButtonBg.getX(), this.scene.closeButtonBg.getY());
        } else if (paramTouchEvent.isActionUp()) {
            this.scene.closeButton.setPosition(this.scene.closeButtonBg.getX(), this.scene.closeButtonBg.getY() - 3.0F);
            if ((this.scene.showingBones) && (this.mainActivity.getRankCount() == 0)) {
                this.mainActivity.setLives(3);
            }
            // Return to the screen the store was opened from
            if (this.scene.currentTab == 1) {
                this.scene.openMainMenu();
            } else if (this.scene.currentTab == 2) {
                this.scene.activity.showPauseMenu();
            } else if (this.scene.currentTab == 3) {
                this.scene.activity.restartRun();
            } else {
                this.scene.onStoreResume();
            }
        }
        return true;
    }
}
