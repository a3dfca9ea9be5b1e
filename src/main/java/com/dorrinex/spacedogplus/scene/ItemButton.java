/*
 * Drives the first purchase row of the store scene: it animates the row's slider on touch and, on
 * release, starts buying a pack through the purchase channel the running build uses. A press seats
 * sliders[0] on sliderBacks[0], and a release lifts it 3 pixels. The overlay centered again is
 * sliderTexts[0] when hasBonesData is set and sliderKnobs[0] otherwise. After the animation, a
 * release either shows the no-connection dialog or clears showingBones, calls onStoreLinkClicked
 * and picks the pack. That pack is entry 3 of getPacksX on the credits tab and entry 0 of
 * getPacksY otherwise.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ItemButton extends BoundarySprite {
    final CreditsScene2 scene;
    /**
     * Used for the build checks and the pack tables, while the purchase branches also query
     * scene.activity and getActivity.
     */
    private final MainActivity mainActivity;

    ItemButton(CreditsScene2 paramCreditsScene, float pX, float pY, org.andengine.opengl.c.c.b textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager2, MainActivity paramMainActivity) {
        super(pX, pY, textureRegion, vertexBufferObjectManager2);
        this.scene = paramCreditsScene;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            this.scene.sliders[0].setPosition(this.scene.sliderBacks[0].getX(), this.scene.sliderBacks[0].getY());
            // Only the overlay picked by hasBonesData is moved here; the other keeps whatever
            // position it had.
            if (!this.scene.hasBonesData) {
                // Centers the knob on the slider, 3 pixels low. For example, a slider at x 10 with
                // width 100 and a knob of width 40 gives x = 10 + 50 - 20 = 40.
                this.scene.sliderKnobs[0].setPosition(this.scene.sliders[0].getX() + (this.scene.sliders[0].getWidth() / 2.0F)
                        - (this.scene.sliderKnobs[0].getWidth() / 2.0F),
                        this.scene.sliders[0].getY() + (this.scene.sliders[0].getHeight() / 2.0F)
                        - (this.scene.sliderKnobs[0].getHeight() / 2.0F) + 3.0F);
            } else {
                this.scene.sliderTexts[0].setPosition(this.scene.sliders[0].getX() + (this.scene.sliders[0].getWidth() / 2.0F)
                        - (this.scene.sliderTexts[0].getWidth() / 2.0F),
                        this.scene.sliders[0].getY() + (this.scene.sliders[0].getHeight() / 2.0F)
                        - (this.scene.sliderTexts[0].getHeight() / 2.0F) + 3.0F);
            }
        } else if (paramTouchEvent.isActionUp()) {
            // The release lifts the slider 3 pixels above its back, undoing the press offset.
            this.scene.sliders[0].setPosition(this.scene.sliderBacks[0].getX(), this.scene.sliderBacks[0].getY() - 3.0F);
            if (!this.scene.hasBonesData) {
                this.scene.sliderKnobs[0].setPosition(this.scene.sliders[0].getX() + (this.scene.sliders[0].getWidth() / 2.0F)
                        - (this.scene.sliderKnobs[0].getWidth() / 2.0F),
                        this.scene.sliders[0].getY() + (this.scene.sliders[0].getHeight() / 2.0F)
                        - (this.scene.sliderKnobs[0].getHeight() / 2.0F) + 3.0F);
            } else {
                this.scene.sliderTexts[0].setPosition(this.scene.sliders[0].getX() + (this.scene.sliders[0].getWidth() / 2.0F)
                        - (this.scene.sliderTexts[0].getWidth() / 2.0F),
                        this.scene.sliders[0].getY() + (this.scene.sliders[0].getHeight() / 2.0F)
                        - (this.scene.sliderTexts[0].getHeight() / 2.0F) + 3.0F);
            }
            // The dialog appears only when there is no connection and isGameOver is false. When
            // isGameOver is true the purchase goes ahead even offline, and the branch below uses
            // getPixtel.
            if ((NetworkUtils.getNetworkType(this.scene.getActivity()) == NetworkType.TYPE_NOT_CONNECTED)
                    && (!this.mainActivity.isGameOver())) {
                this.scene.activity.showNoConnectionDialog();
            } else {
                // Cleared before the purchase starts, so MenuButton's reset of lives, which needs
                // showingBones, no longer applies after a purchase attempt.
                this.scene.showingBones = false;
                this.scene.onStoreLinkClicked();
                // Credit pack on the credits tab, treat pack otherwise
                if (this.scene.creditsTabActive) {
                    // The channel checks run in a fixed order and the first true one wins. A
                    // branch whose helper is null ends the tap without a purchase or a message.
                    if (this.mainActivity.isAmazonVersion()) {
                        if (this.scene.getActivity().getStoreHelper() != null) {
                            this.scene.getActivity().getStoreHelper().purchase(this.mainActivity.getPacksX()[3].getProductId());
                        }
                    } else if (this.mainActivity.isSamsungVersion()) {
                        // Hands the request to ItemShareRunnable on the UI thread, which asks for
                        // the same entry 3 through getCounterModel.
                        this.mainActivity.runOnUiThread(new ItemShareRunnable(this, this.mainActivity));
                    } else if (this.scene.getActivity().isAlcatelVersion()) {
                        if (this.scene.getActivity().getFacebookHelper() != null) {
                            this.scene.getActivity().getFacebookHelper().purchase(this.mainActivity.getPacksX()[3].getProductId(),
                                    this.scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
                        }
                    } else if (this.scene.getActivity().isGameOver()) {
                        if (this.scene.getActivity().getPixtel() != null) {
                            // The label passed with the product id is the pack amount followed by
                            // a word; for example, an amount of 500 gives "500 crédits".
                            this.scene.getActivity().getPixtel().showPurchaseScreen(this.mainActivity.getPacksX()[3].getProductId(),
                                    new StringBuilder(String.valueOf(this.mainActivity.getPacksX()[3].getAmount())).append(
                                    " crédits").toString());
                        }
                    } else if (this.scene.getActivity().getAdHelper() != null) {
                        // Fallback channel, reached when no build check matched; it passes the
                        // activity's getHelper result along with the product id.
                        this.scene.getActivity().getAdHelper().launchPurchaseFlow(this.mainActivity.getPacksX()[3].getProductId(),
                                this.scene.getActivity().getHelper());
                    }
                } else if (this.mainActivity.isAmazonVersion()) {
                    if (this.scene.getActivity().getStoreHelper() != null) {
                        this.scene.getActivity().getStoreHelper().purchase(this.mainActivity.getPacksY()[0].getProductId());
                    }
                } else if (this.mainActivity.isSamsungVersion()) {
                    // Same UI-thread hand-off as on the credits tab, through ItemGiftRunnable for
                    // getPacksY entry 0.
                    this.mainActivity.runOnUiThread(new ItemGiftRunnable(this, this.mainActivity));
                } else if (this.scene.getActivity().isAlcatelVersion()) {
                    if (this.scene.getActivity().getFacebookHelper() != null) {
                        this.scene.getActivity().getFacebookHelper().purchase(this.mainActivity.getPacksY()[0].getProductId(),
                                this.scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
                    }
                } else if (this.scene.getActivity().isGameOver()) {
                    if (this.scene.getActivity().getPixtel() != null) {
                        this.scene.getActivity().getPixtel().showPurchaseScreen(this.mainActivity.getPacksY()[0].getProductId(),
                                new StringBuilder(String.valueOf(this.mainActivity.getPacksY()[0].getAmount())).append(
                                " friandises").toString());
                    }
                } else if (this.scene.getActivity().getAdHelper() != null) {
                    this.scene.getActivity().getAdHelper().launchPurchaseFlow(this.mainActivity.getPacksY()[0].getProductId(),
                            this.scene.getActivity().getHelper());
                }
            }
        }
        // Returning true marks every touch on this sprite as handled, including events that do
        // nothing here.
        return true;
    }
}
