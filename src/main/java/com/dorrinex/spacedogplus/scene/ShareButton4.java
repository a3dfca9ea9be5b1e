/*
 * Handles the video row button, which buys the pack returned by getNewPack. Touch feedback moves
 * videoIcon between videoBg and 3 pixels above it, then centers balanceText on it when
 * hasBonesData is set, or videoIconHalo when not. A release goes through the same connection check
 * as the item buttons. If that passes, it clears showingBones, calls onStoreLinkClicked and buys
 * the single pack through the first channel whose build check matches; unlike the item buttons,
 * there is no choice by tab.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ShareButton4 extends BoundarySprite {
    final CreditsScene2 scene;
    private final MainActivity mainActivity;

    ShareButton4(CreditsScene2 paramCreditsScene, float pX, float pY, org.andengine.opengl.c.c.b textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager2, MainActivity paramMainActivity) {
        super(pX, pY, textureRegion, vertexBufferObjectManager2);
        this.scene = paramCreditsScene;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            this.scene.videoIcon.setPosition(this.scene.videoBg.getX(), this.scene.videoBg.getY());
            // Only one of the halo and the balance text follows the icon, chosen by hasBonesData.
            if (!this.scene.hasBonesData) {
                // Centers the halo on the icon, shifted 3 pixels down. An icon at (50, 80) sized
                // 64x64 with a 96x96 halo puts the halo at (50 + 32 - 48, 80 + 32 - 48 + 3) = (34,
                // 67).
                this.scene.videoIconHalo.setPosition(this.scene.videoIcon.getX() + (this.scene.videoIcon.getWidth() / 2.0F)
                        - (this.scene.videoIconHalo.getWidth() / 2.0F),
                        this.scene.videoIcon.getY() + (this.scene.videoIcon.getHeight() / 2.0F)
                        - (this.scene.videoIconHalo.getHeight() / 2.0F) + 3.0F);
            } else {
                this.scene.balanceText.setPosition(this.scene.videoIcon.getX() + (this.scene.videoIcon.getWidth() / 2.0F)
                        - (this.scene.balanceText.getWidth() / 2.0F),
                        this.scene.videoIcon.getY() + (this.scene.videoIcon.getHeight() / 2.0F)
                        - (this.scene.balanceText.getHeight() / 2.0F) + 3.0F);
            }
        } else if (paramTouchEvent.isActionUp()) {
            this.scene.videoIcon.setPosition(this.scene.videoBg.getX(), this.scene.videoBg.getY() - 3.0F);
            if (!this.scene.hasBonesData) {
                this.scene.videoIconHalo.setPosition(this.scene.videoIcon.getX() + (this.scene.videoIcon.getWidth() / 2.0F)
                        - (this.scene.videoIconHalo.getWidth() / 2.0F),
                        this.scene.videoIcon.getY() + (this.scene.videoIcon.getHeight() / 2.0F)
                        - (this.scene.videoIconHalo.getHeight() / 2.0F) + 3.0F);
            } else {
                this.scene.balanceText.setPosition(this.scene.videoIcon.getX() + (this.scene.videoIcon.getWidth() / 2.0F)
                        - (this.scene.balanceText.getWidth() / 2.0F),
                        this.scene.videoIcon.getY() + (this.scene.videoIcon.getHeight() / 2.0F)
                        - (this.scene.balanceText.getHeight() / 2.0F) + 3.0F);
            }
            // An offline device shows the dialog only while isGameOver is false; otherwise the tap
            // goes on to the purchase.
            if ((NetworkUtils.getNetworkType(this.scene.getActivity()) == NetworkType.TYPE_NOT_CONNECTED)
                    && (!this.mainActivity.isGameOver())) {
                this.scene.activity.showNoConnectionDialog();
            } else {
                // Cleared before buying, which stops MenuButton from resetting lives when the
                // store is closed.
                this.scene.showingBones = false;
                this.scene.onStoreLinkClicked();
                // Purchase through the store of the current build
                if (this.mainActivity.isAmazonVersion()) {
                    if (this.scene.getActivity().getStoreHelper() != null) {
                        this.scene.getActivity().getStoreHelper().purchase(this.mainActivity.getNewPack().getProductId());
                    }
                } else if (this.mainActivity.isSamsungVersion()) {
                    // ShareRunnable makes the counter-model request for getNewPack on the UI
                    // thread.
                    this.mainActivity.runOnUiThread(new ShareRunnable(this, this.mainActivity));
                } else if (this.scene.getActivity().isAlcatelVersion()) {
                    if (this.scene.getActivity().getFacebookHelper() != null) {
                        this.scene.getActivity().getFacebookHelper().purchase(this.mainActivity.getNewPack().getProductId(),
                                this.scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
                    }
                } else if (this.scene.getActivity().isGameOver()) {
                    if (this.scene.getActivity().getPixtel() != null) {
                        // This channel calls startPurchase with only the product id, where the
                        // item buttons call showPurchaseScreen with an amount label.
                        this.scene.getActivity().getPixtel().startPurchase(this.mainActivity.getNewPack().getProductId());
                    }
                } else if (this.scene.getActivity().getAdHelper() != null) {
                    // Used when no build check matched; nothing happens if getAdHelper returns
                    // null.
                    this.scene.getActivity().getAdHelper().launchPurchaseFlow(this.mainActivity.getNewPack().getProductId(),
                            this.scene.getActivity().getHelper());
                }
            }
        }
        // Every touch is reported as handled.
        return true;
    }
}
