/*
 * Touch handler for a store button that drives index 4 of the CreditsScene2 slider arrays and buys
 * the second pack. On event.f() and event.g() it places sliders[4] from sliderBacks[4] and centers
 * either sliderTexts[4] or sliderKnobs[4] on it. On event.g() it then checks the network and buys
 * credits (getPacksX()[7]) or treats (getPacksY()[4]) according to scene.creditsTabActive.
 * Storefront selection follows isAmazonVersion, isSamsungVersion, isAlcatelVersion and isGameOver
 * in that order, with getObbelia() as the default on both tabs.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class PackTwoButton extends BoundarySprite {

	private final MainActivity activity;
	/**
	 * Package-visible so the two runnables can reach the scene's activity through parent.scene.
	 */
	final CreditsScene2 scene;
	
	PackTwoButton(CreditsScene2 scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, MainActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = activity;
	}
	
	@Override
	public boolean a(a_2 event, float xtouched, float ytouched) {
		if(event.f()){
			scene.sliders[4].a(scene.sliderBacks[4].a(), scene.sliderBacks[4].b());
			// Text is centered only when hasBonesData and isGameOver() both hold; creditsSelected
			// plays no part here.
			if(scene.hasBonesData && scene.getActivity().isGameOver())
				scene.sliderTexts[4].a(scene.sliders[4].a()+scene.sliders[4].k()/2-scene.sliderTexts[4].k()/2, scene.sliders[4].b()+scene.sliders[4].l()/2-scene.sliderTexts[4].l()/2+3);
			else
				scene.sliderKnobs[4].a(scene.sliders[4].a()+scene.sliders[4].k()/2-scene.sliderKnobs[4].k()/2, scene.sliders[4].b()+scene.sliders[4].l()/2-scene.sliderKnobs[4].l()/2+3);
		}else if(event.g()){
			// Same layout as under event.f(), with 3 subtracted from sliderBacks[4].b().
			scene.sliders[4].a(scene.sliderBacks[4].a(), scene.sliderBacks[4].b()-3);
			if(scene.hasBonesData && scene.getActivity().isGameOver())
				scene.sliderTexts[4].a(scene.sliders[4].a()+scene.sliders[4].k()/2-scene.sliderTexts[4].k()/2, scene.sliders[4].b()+scene.sliders[4].l()/2-scene.sliderTexts[4].l()/2+3);
			else
				scene.sliderKnobs[4].a(scene.sliders[4].a()+scene.sliders[4].k()/2-scene.sliderKnobs[4].k()/2, scene.sliders[4].b()+scene.sliders[4].l()/2-scene.sliderKnobs[4].l()/2+3);
			
			// With isGameOver() true, a purchase is attempted even when NetworkUtils reports
			// TYPE_NOT_CONNECTED.
			if(NetworkUtils.getNetworkType(scene.getActivity()) == NetworkType.TYPE_NOT_CONNECTED && ! activity.isGameOver()){
				scene.activity.showNoConnectionDialog();
			}else{
				// showingBones is cleared and onStoreLinkClicked is called before any storefront
				// is chosen.
				scene.showingBones = false;
				scene.onStoreLinkClicked();
				
				if(scene.creditsTabActive){
					if(activity.isAmazonVersion()){
						// Each helper is null-checked; when it is null, nothing further happens
						// for this tap.
						if(scene.getActivity().getStoreHelper() != null)
							scene.getActivity().getStoreHelper().purchase(activity.getPacksX()[7].getProductId());
					}else if(activity.isSamsungVersion()){
						// The runnable keeps this button and reads getCounterModel() only when
						// runOnUiThread executes it.
						activity.runOnUiThread(new PackTwoCreditsRunnable(PackTwoButton.this, activity));
					}else if(scene.getActivity().isAlcatelVersion()){
						if(scene.getActivity().getFacebookHelper() != null)
							scene.getActivity().getFacebookHelper().purchase(activity.getPacksX()[7].getProductId(), scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
					}else if(scene.getActivity().isGameOver()){
						// The label appends " crédits" to getAmount(), so 250 reads "250 crédits".
						if(scene.getActivity().getPixtel() != null)
							scene.getActivity().getPixtel().showPurchaseScreen(activity.getPacksX()[7].getProductId(), activity.getPacksX()[7].getAmount()+" crédits");
					}else{
						if(scene.getActivity().getObbelia() != null)
							scene.getActivity().getObbelia().purchase(activity.getString(R.string.SERVICEID_PACK_2_OBBELIA_CREDITS), activity.getString(R.string.SECRET_PACK_2_OBBELIA_CREDITS));
					}
				}else{
					if(activity.isAmazonVersion()){
						if(scene.getActivity().getStoreHelper() != null)
							scene.getActivity().getStoreHelper().purchase(activity.getPacksY()[4].getProductId());
					}else if(activity.isSamsungVersion()){
						activity.runOnUiThread(new PackTwoTreatsRunnable(PackTwoButton.this, activity));
					}else if(scene.getActivity().isAlcatelVersion()){
						if(scene.getActivity().getFacebookHelper() != null)
							scene.getActivity().getFacebookHelper().purchase(activity.getPacksY()[4].getProductId(), scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
					}else if(scene.getActivity().isGameOver()){
						if(scene.getActivity().getPixtel() != null)
							scene.getActivity().getPixtel().showPurchaseScreen(activity.getPacksY()[4].getProductId(), activity.getPacksY()[4].getAmount()+" friandises");
					}else{
						// The treats default uses the pack 2 OS resources, while the credits
						// default uses the pack 2 credits resources.
						if(scene.getActivity().getObbelia() != null)
							scene.getActivity().getObbelia().purchase(activity.getString(R.string.SERVICEID_PACK_2_OBBELIA_OS), activity.getString(R.string.SECRET_PACK_2_OBBELIA_OS));
					}
				}
			}
			
		}
		// Returns true for every event, including ones where neither f() nor g() holds.
		return true;
	}
	
}
