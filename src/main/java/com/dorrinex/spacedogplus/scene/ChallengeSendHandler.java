/*
 * Handles touches on a WorldSelectScene dialog button: for an f() event it sets the button on its
 * box, and for a g() event it lifts the button back by 3 and may start a purchase. A purchase runs
 * only when a network is present and worldLevel is 2 or 3, which select pack indices 1 and 2 from
 * getPacksX(). The purchase route is picked by the first true activity flag, ending with
 * getAdHelper(). Every route except the one that hands off to PlayerOneSendTask or
 * PlayerTwoSendTask skips the call when its helper is null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class ChallengeSendHandler extends BoundarySprite {

	/**
	 * Package-private so that PlayerOneSendTask and PlayerTwoSendTask can reach the scene's
	 * activity through parent.screen.
	 */
	final WorldSelectScene screen;
	private final MainActivity activity;

	ChallengeSendHandler(final WorldSelectScene screen, final float pX, final float pY, final b pTextureRegion, final e pVertexBufferObjectManager, final MainActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.screen = screen;
		this.activity = activity;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.f()) {

			this.screen.dialogCloseButton.a(this.screen.dialogCloseBox.a(), this.screen.dialogCloseBox.b());

			// Only one label is re-centred, the placeholder text or the icon as chosen by
			// hasFriends; the other one is left where it is.
			if (this.screen.hasFriends) {
				this.screen.dialogPlaceholderText.a(this.screen.dialogCloseButton.a() + this.screen.dialogCloseButton.k() / 2f - this.screen.dialogPlaceholderText.k() / 2f, this.screen.dialogCloseButton.b() + this.screen.dialogCloseButton.l() / 2f - this.screen.dialogPlaceholderText.l() / 2f + 3);
			} else {
				this.screen.dialogIcon.a(this.screen.dialogCloseButton.a() + this.screen.dialogCloseButton.k() / 2f - this.screen.dialogIcon.k() / 2f, this.screen.dialogCloseButton.b() + this.screen.dialogCloseButton.l() / 2f - this.screen.dialogIcon.l() / 2f + 3);
			}
			
			
		} else if (pSceneTouchEvent.g()) {

			// The y value is 3 less than the box's, giving the resting offset. The label is
			// re-centred with a +3 y so it follows the button.
			this.screen.dialogCloseButton.a(this.screen.dialogCloseBox.a(), this.screen.dialogCloseBox.b() - 3);

			if (this.screen.hasFriends) {
				this.screen.dialogPlaceholderText.a(this.screen.dialogCloseButton.a() + this.screen.dialogCloseButton.k() / 2f - this.screen.dialogPlaceholderText.k() / 2f, this.screen.dialogCloseButton.b() + this.screen.dialogCloseButton.l() / 2f - this.screen.dialogPlaceholderText.l() / 2f + 3);
			} else {
				this.screen.dialogIcon.a(this.screen.dialogCloseButton.a() + this.screen.dialogCloseButton.k() / 2f - this.screen.dialogIcon.k() / 2f, this.screen.dialogCloseButton.b() + this.screen.dialogCloseButton.l() / 2f - this.screen.dialogIcon.l() / 2f + 3);
			}
			
			// With no connection the dialog is shown and no purchase route runs.
			if (NetworkUtils.getNetworkType(this.screen.activity) == NetworkType.TYPE_NOT_CONNECTED) {

				this.screen.activity.showNoConnectionDialog();
				
			} else {
				
				// Any worldLevel other than 2 or 3 only moves the button.
				if (this.screen.worldLevel == 2) {

					// The checks run in order and the first true flag wins, so if several flags
					// are true the earliest branch is used.
					if (this.screen.activity.isAmazonVersion()) {

						if (this.screen.activity.getStoreHelper() != null) {

							this.screen.activity.getStoreHelper().purchase(this.activity.getPacksX()[1].getProductId());

						}

					} else if (this.screen.activity.isSamsungVersion()) {
						
						// This branch does not call a helper here. It posts PlayerOneSendTask to
						// the UI thread, which performs its own null check.
						this.activity.runOnUiThread(new PlayerOneSendTask(this, this.activity));
						
					} else if (this.screen.activity.isAlcatelVersion()) {
						
						if (this.screen.activity.getFacebookHelper() != null) {
							// This route also passes a client ID read from the app's string
							// resources.
							this.screen.activity.getFacebookHelper().purchase(this.activity.getPacksX()[1].getProductId(), this.screen.activity.getString(R.string.ID_CLIENT_ALCATEL));

						}
						
					} else if (this.screen.activity.isGameOver()) {

						if (this.screen.activity.getPixtel() != null) {

							this.screen.activity.getPixtel().startPurchase(this.activity.getPacksX()[1].getProductId());
							
						}
						
					} else {

						if (this.screen.activity.getAdHelper() != null) {

							this.screen.activity.getAdHelper().launchPurchaseFlow(this.activity.getPacksX()[1].getProductId(), this.screen.activity.getHelper());

						}
						
					}
				} else if (this.screen.worldLevel == 3) {


					if (this.screen.activity.isAmazonVersion()) {

						if (this.screen.activity.getStoreHelper() != null) {
							
							this.screen.activity.getStoreHelper().purchase(this.activity.getPacksX()[2].getProductId());
							
						}
						
					} else if (this.screen.activity.isSamsungVersion()) {

						this.activity.runOnUiThread(new PlayerTwoSendTask(this, this.activity));

					} else if (this.screen.activity.isAlcatelVersion()) {

						if (this.screen.activity.getFacebookHelper() != null) {
							this.screen.activity.getFacebookHelper().purchase(this.activity.getPacksX()[2].getProductId(), this.screen.activity.getString(R.string.ID_CLIENT_ALCATEL));
						}
						
					} else if (this.screen.activity.isGameOver()) {

						if (this.screen.activity.getPixtel() != null) {
							
							this.screen.activity.getPixtel().startPurchase(this.activity.getPacksX()[2].getProductId());
							
						}
						
					} else {

						if (this.screen.activity.getAdHelper() != null) {
							
							this.screen.activity.getAdHelper().launchPurchaseFlow(this.activity.getPacksX()[2].getProductId(), this.screen.activity.getHelper());

						}
						
					}
				}
				
			}
			
			
		}

		// Every event is reported as handled, whichever branch ran.
		return true;
	}
}
