/*
 * Touch handler for the slider entry at index 5 of CreditsScene2. It re-aligns sliders[5] against
 * sliderBacks[5] and re-places either the knob or the text on it, depending on hasBonesData. On
 * the g() branch it starts a purchase. The purchase route depends on which variant checks on the
 * activity hold, tried in a fixed order, and each route first checks its helper for null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class ShareOptionButton extends BoundarySprite {
	
	final CreditsScene2 owner;

	ShareOptionButton(CreditsScene2 parent, float pX,
            float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pTextureRegionBufferObject,MainActivity activity) {
    	super(pX, pY, pTextureRegion, pTextureRegionBufferObject);
    	owner = parent;
		// Kept beside owner.activity; the variant checks and pack lookups below read this
		// reference.
		this.activity = activity;
    }
	
	private final MainActivity activity;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()) {
			owner.sliders[5].a(owner.sliderBacks[5].a(),owner.sliderBacks[5].b());
			// Only one overlay follows the slider: the knob when hasBonesData is false, the text
			// when it is true. Both are centred on sliders[5] with +3 on the second axis.
			if(!owner.hasBonesData) {
				owner.sliderKnobs[5].a(owner.sliders[5].a()+owner.sliders[5].k()/2-owner.sliderKnobs[5].k()/2, owner.sliders[5].b()+owner.sliders[5].l()/2-owner.sliderKnobs[5].l()/2 + 3);
			} else {
				owner.sliderTexts[5].a(owner.sliders[5].a()+owner.sliders[5].k()/2-owner.sliderTexts[5].k()/2, owner.sliders[5].b()+owner.sliders[5].l()/2-owner.sliderTexts[5].l()/2 + 3);
			}
			
		} else if(pSceneTouchEvent.g()) {
			
			owner.sliders[5].a(owner.sliderBacks[5].a(),owner.sliderBacks[5].b()-3);
			if(!owner.hasBonesData) {
				owner.sliderKnobs[5].a(owner.sliders[5].a()+owner.sliders[5].k()/2-owner.sliderKnobs[5].k()/2, owner.sliders[5].b()+owner.sliders[5].l()/2-owner.sliderKnobs[5].l()/2 + 3);
			} else {
				owner.sliderTexts[5].a(owner.sliders[5].a()+owner.sliders[5].k()/2-owner.sliderTexts[5].k()/2, owner.sliders[5].b()+owner.sliders[5].l()/2-owner.sliderTexts[5].l()/2 + 3);
			}
			
			// Called before the connectivity check, so it runs even when the dialog replaces the
			// purchase.
			owner.onStoreLinkClicked();
			
			// The dialog appears only when offline and isGameOver() is false. With isGameOver()
			// true, the purchase routes run even offline.
			if(NetworkUtils.getNetworkType(owner.getActivity()) == NetworkType.TYPE_NOT_CONNECTED && !activity.isGameOver()) {
				owner.activity.showNoConnectionDialog();
			} else {
				// Checks run in order: isAmazonVersion, isSamsungVersion, isAlcatelVersion,
				// isGameOver, then the default. The first match wins, and every route except
				// isGameOver uses pack 0's product id.
				if(activity.isAmazonVersion()) {
					if(owner.getActivity().getStoreHelper() != null)
						owner.getActivity().getStoreHelper().purchase(activity.getPacksX()[0].getProductId());
				} else if(activity.isSamsungVersion()) {
					// This route defers its purchase request to the UI thread through
					// ShareOptionTask.
					activity.runOnUiThread(new ShareOptionTask(this,activity));
				} else if(owner.getActivity().isAlcatelVersion()) {
					if(owner.getActivity().getFacebookHelper() != null)
						owner.getActivity().getFacebookHelper().purchase(activity.getPacksX()[0].getProductId(), owner.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
				} else if(owner.getActivity().isGameOver()) {
					// With creditsSelected, the request uses pack 8 and its amount. Otherwise it
					// uses a fixed resource product id, labelled with the amount getPixtel reports
					// for that id.
					if(owner.creditsSelected) {
						if(owner.getActivity().getPixtel() != null)
							owner.getActivity().getPixtel().showPurchaseScreen(activity.getPacksX()[8].getProductId(), activity.getPacksX()[8].getAmount()+" crédits");
					} else {
						if(owner.getActivity().getPixtel() != null)
							owner.getActivity().getPixtel().showPurchaseScreen(activity.getString(R.string.ID_PACK_OS_1_PIXTEL), owner.getActivity().getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_1_PIXTEL))+" friandises");
					}
				} else {
					if(owner.getActivity().getAdHelper() != null)
						owner.getActivity().getAdHelper().launchPurchaseFlow(activity.getPacksX()[0].getProductId(),owner.getActivity().getHelper());
				}
					
			}
		}
		return true;
	}
}
