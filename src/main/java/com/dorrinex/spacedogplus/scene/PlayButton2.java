/*
 * Handles the watch button of the store scene, which asks for a video when the device is online.
 * Press and release move watchButton between its background and 3 pixels above it. After each move
 * the text and badge are placed again from the button's position, so they must be set after it. On
 * release with a connection, the pending action's doubled flag is cleared before a video request
 * goes to the billing helper; without a connection the no-connection dialog is shown.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class PlayButton2 extends BoundarySprite {
    final CreditsScene2 scene;

    PlayButton2(CreditsScene2 paramCreditsScene, float pX, float pY, org.andengine.opengl.c.c.b textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager2) {
        super(pX, pY, textureRegion, vertexBufferObjectManager2);
        this.scene = paramCreditsScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            // Pressed: the button sits on its background, released it is lifted by 3 pixels
            this.scene.watchButton.setPosition(this.scene.watchBg.getX(), this.scene.watchBg.getY());
            // Centers watchText on the button, 3 pixels low.
            this.scene.watchText.setPosition(this.scene.watchButton.getX() + (this.scene.watchButton.getWidth() / 2.0F)
                    - (this.scene.watchText.getWidth() / 2.0F),
                    this.scene.watchButton.getY() + (this.scene.watchButton.getHeight() / 2.0F)
                    - (this.scene.watchText.getHeight() / 2.0F) + 3.0F);
            // The badge straddles the button's left edge, half its width outside plus 4 pixels
            // back in, while its height is centered on rowBackgrounds[5] rather than on the
            // button. For example, a button at x 200 and a badge of width 24 give x = 200 - 12 + 4
            // = 192.
            this.scene.watchBadge.setPosition(this.scene.watchButton.getX() - (this.scene.watchBadge.getWidth() / 2.0F) + 4.0F,
                    this.scene.rowBackgrounds[5].getY() + (this.scene.rowBackgrounds[5].getHeight() / 2.0F)
                    - (this.scene.watchBadge.getHeight() / 2.0F) + 3.0F);
        } else if (paramTouchEvent.isActionUp()) {
            this.scene.watchButton.setPosition(this.scene.watchBg.getX(), this.scene.watchBg.getY() - 3.0F);
            this.scene.watchText.setPosition(this.scene.watchButton.getX() + (this.scene.watchButton.getWidth() / 2.0F)
                    - (this.scene.watchText.getWidth() / 2.0F),
                    this.scene.watchButton.getY() + (this.scene.watchButton.getHeight() / 2.0F)
                    - (this.scene.watchText.getHeight() / 2.0F) + 3.0F);
            this.scene.watchBadge.setPosition(this.scene.watchButton.getX() - (this.scene.watchBadge.getWidth() / 2.0F) + 4.0F,
                    this.scene.rowBackgrounds[5].getY() + (this.scene.rowBackgrounds[5].getHeight() / 2.0F)
                    - (this.scene.watchBadge.getHeight() / 2.0F) + 3.0F);
            if (NetworkUtils.getNetworkType(this.scene.activity) != NetworkType.TYPE_NOT_CONNECTED) {
                // The doubled flag is cleared even when getBillingHelper returns null and no video
                // is requested.
                this.scene.getActivity().getPendingAction().setDoubled(false);
                if (this.scene.getActivity().getBillingHelper() != null) {
                    this.scene.getActivity().getBillingHelper().requestVideo();
                }
            } else {
                this.scene.activity.showNoConnectionDialog();
            }
        }
        return true;
    }
}
