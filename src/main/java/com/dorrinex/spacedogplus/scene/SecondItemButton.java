/*
 * Counterpart of ItemButton for the second purchase row: it uses index 1 of the scene's slider
 * arrays and buys entry 4 of getPacksX on the credits tab, or entry 1 of getPacksY otherwise. A
 * press seats sliders[1] on sliderBacks[1] and a release lifts it 3 pixels. sliderTexts[1] is
 * centered again when hasBonesData is set, and sliderKnobs[1] when it is not. A release then
 * either shows the no-connection dialog or clears showingBones, calls onStoreLinkClicked and hands
 * the product id to the first purchase channel whose build check passes.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SecondItemButton extends BoundarySprite {
    final CreditsScene2 scene;
    private final MainActivity mainActivity;

    SecondItemButton(CreditsScene2 paramCreditsScene, float pX, float pY, org.andengine.opengl.c.c.b textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager2, MainActivity paramMainActivity) {
        super(pX, pY, textureRegion, vertexBufferObjectManager2);
        this.scene = paramCreditsScene;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            this.scene.sliders[1].setPosition(this.scene.sliderBacks[1].getX(), this.scene.sliderBacks[1].getY());
            // hasBonesData picks which overlay follows the slider; the other one stays where it
            // was.
            if (!this.scene.hasBonesData) {
                // Centered 3 pixels below the slider's middle. For example, a slider at y 300 with
                // height 60 and a knob of height 20 gives y = 300 + 30 - 10 + 3 = 323.
                this.scene.sliderKnobs[1].setPosition(this.scene.sliders[1].getX() + (this.scene.sliders[1].getWidth() / 2.0F)
                        - (this.scene.sliderKnobs[1].getWidth() / 2.0F),
                        this.scene.sliders[1].getY() + (this.scene.sliders[1].getHeight() / 2.0F)
                        - (this.scene.sliderKnobs[1].getHeight() / 2.0F) + 3.0F);
            } else {
                this.scene.sliderTexts[1].setPosition(this.scene.sliders[1].getX() + (this.scene.sliders[1].getWidth() / 2.0F)
                        - (this.scene.sliderTexts[1].getWidth() / 2.0F),
                        this.scene.sliders[1].getY() + (this.scene.sliders[1].getHeight() / 2.0F)
                        - (this.scene.sliderTexts[1].getHeight() / 2.0F) + 3.0F);
            }
        } else if (paramTouchEvent.isActionUp()) {
            // Lifted 3 pixels, so the press and release positions of the slider differ by exactly
            // that offset.
            this.scene.sliders[1].setPosition(this.scene.sliderBacks[1].getX(), this.scene.sliderBacks[1].getY() - 3.0F);
            if (!this.scene.hasBonesData) {
                this.scene.sliderKnobs[1].setPosition(this.scene.sliders[1].getX() + (this.scene.sliders[1].getWidth() / 2.0F)
                        - (this.scene.sliderKnobs[1].getWidth() / 2.0F),
                        this.scene.sliders[1].getY() + (this.scene.sliders[1].getHeight() / 2.0F)
                        - (this.scene.sliderKnobs[1].getHeight() / 2.0F) + 3.0F);
            } else {
                this.scene.sliderTexts[1].setPosition(this.scene.sliders[1].getX() + (this.scene.sliders[1].getWidth() / 2.0F)
                        - (this.scene.sliderTexts[1].getWidth() / 2.0F),
                        this.scene.sliders[1].getY() + (this.scene.sliders[1].getHeight() / 2.0F)
                        - (this.scene.sliderTexts[1].getHeight() / 2.0F) + 3.0F);
            }
            // Offline with isGameOver false shows the dialog and stops. Online, or offline with
            // isGameOver true, goes on to the purchase.
            if ((NetworkUtils.getNetworkType(this.scene.getActivity()) == NetworkType.TYPE_NOT_CONNECTED)
                    && (!this.mainActivity.isGameOver())) {
                this.scene.activity.showNoConnectionDialog();
            } else {
                // showingBones is cleared first, so closing the store afterwards skips
                // MenuButton's reset of lives.
                this.scene.showingBones = false;
                this.scene.onStoreLinkClicked();
                // Credit pack on the credits tab, treat pack otherwise
                if (this.scene.creditsTabActive) {
                    // The checks run in order and only the first passing one is tried; a null
                    // helper ends the tap without any purchase or message.
                    if (this.mainActivity.isAmazonVersion()) {
                        if (this.scene.getActivity().getStoreHelper() != null) {
                            this.scene.getActivity().getStoreHelper().purchase(this.mainActivity.getPacksX()[4].getProductId());
                        }
                    } else if (this.mainActivity.isSamsungVersion()) {
                        // Posted to the UI thread, where SecondItemShareRunnable requests
                        // getPacksX entry 4 through the counter model.
                        this.mainActivity.runOnUiThread(new SecondItemShareRunnable(this, this.mainActivity));
                    } else if (this.scene.getActivity().isAlcatelVersion()) {
                        if (this.scene.getActivity().getFacebookHelper() != null) {
                            this.scene.getActivity().getFacebookHelper().purchase(this.mainActivity.getPacksX()[4].getProductId(),
                                    this.scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
                        }
                    } else if (this.scene.getActivity().isGameOver()) {
                        if (this.scene.getActivity().getPixtel() != null) {
                            // The second argument joins the pack amount with a label; an amount of
                            // 1200 yields "1200 crédits".
                            this.scene.getActivity().getPixtel().showPurchaseScreen(this.mainActivity.getPacksX()[4].getProductId(),
                                    new StringBuilder(String.valueOf(this.mainActivity.getPacksX()[4].getAmount())).append(
                                    " crédits").toString());
                        }
                    } else if (this.scene.getActivity().getAdHelper() != null) {
                        // Reached when no build check passed; it needs getAdHelper to be non-null
                        // and also passes getHelper.
                        this.scene.getActivity().getAdHelper().launchPurchaseFlow(this.mainActivity.getPacksX()[4].getProductId(),
                                this.scene.getActivity().getHelper());
                    }
                } else if (this.mainActivity.isAmazonVersion()) {
                    if (this.scene.getActivity().getStoreHelper() != null) {
                        this.scene.getActivity().getStoreHelper().purchase(this.mainActivity.getPacksY()[1].getProductId());
                    }
                } else if (this.mainActivity.isSamsungVersion()) {
                    // SecondItemGiftRunnable makes the same request for getPacksY entry 1.
                    this.mainActivity.runOnUiThread(new SecondItemGiftRunnable(this, this.mainActivity));
                } else if (this.scene.getActivity().isAlcatelVersion()) {
                    if (this.scene.getActivity().getFacebookHelper() != null) {
                        this.scene.getActivity().getFacebookHelper().purchase(this.mainActivity.getPacksY()[1].getProductId(),
                                this.scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
                    }
                } else if (this.scene.getActivity().isGameOver()) {
                    if (this.scene.getActivity().getPixtel() != null) {
                        // Same label scheme with a different word; an amount of 10 gives "10
                        // friandises".
                        this.scene.getActivity().getPixtel().showPurchaseScreen(this.mainActivity.getPacksY()[1].getProductId(),
                                new StringBuilder(String.valueOf(this.mainActivity.getPacksY()[1].getAmount())).append(
                                " friandises").toString());
                    }
                } else if (this.scene.getActivity().getAdHelper() != null) {
                    this.scene.getActivity().getAdHelper().launchPurchaseFlow(this.mainActivity.getPacksY()[1].getProductId(),
                            this.scene.getActivity().getHelper());
                }
            }
        }
        return true;
    }
}
