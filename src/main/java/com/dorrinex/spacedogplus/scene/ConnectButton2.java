/*
 * Press-and-release handler for the scene's free button, which checks the network before acting. A
 * press sets promoActive, seats freeButton on freeBg and centers freeText on it again. A release
 * is acted on only when promoActive was set by an earlier press, so a release that did not start
 * on this button is ignored. On release the flag is cleared and the button is lifted 3 pixels.
 * Then the scene's onCloseClicked runs when a connection exists; otherwise the activity shows its
 * no-connection dialog.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ConnectButton2 extends BoundarySprite {
    final CreditsScene2 scene;

    ConnectButton2(CreditsScene2 paramCreditsScene, float pX, float pY, org.andengine.opengl.c.c.b textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager2) {
        super(pX, pY, textureRegion, vertexBufferObjectManager2);
        this.scene = paramCreditsScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            // Pressed: the button sits on its background, released it is lifted by 3 pixels
            this.scene.promoActive = true;
            this.scene.freeButton.setPosition(this.scene.freeBg.getX(), this.scene.freeBg.getY());
            // The text position is derived from the button's new position, so it has to be set
            // after the button is moved.
            this.scene.freeText.setPosition(this.scene.freeButton.getX() + (this.scene.freeButton.getWidth() / 2.0F)
                    - (this.scene.freeText.getWidth() / 2.0F),
                    this.scene.freeButton.getY() + (this.scene.freeButton.getHeight() / 2.0F)
                    - (this.scene.freeText.getHeight() / 2.0F) + 3.0F);
        } else if ((paramTouchEvent.isActionUp()) && (this.scene.promoActive)) {
            this.scene.promoActive = false;
            this.scene.freeButton.setPosition(this.scene.freeBg.getX(), this.scene.freeBg.getY() - 3.0F);
            this.scene.freeText.setPosition(this.scene.freeButton.getX() + (this.scene.freeButton.getWidth() / 2.0F)
                    - (this.scene.freeText.getWidth() / 2.0F),
                    this.scene.freeButton.getY() + (this.scene.freeButton.getHeight() / 2.0F)
                    - (this.scene.freeText.getHeight() / 2.0F) + 3.0F);
            if (NetworkUtils.getNetworkType(this.scene.activity) != NetworkType.TYPE_NOT_CONNECTED) {
                this.scene.onCloseClicked();
            } else {
                this.scene.activity.showNoConnectionDialog();
            }
        }
        return true;
    }
}
