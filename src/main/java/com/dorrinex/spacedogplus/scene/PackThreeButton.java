/*
 * Touch handler for a store button that drives index 3 of the CreditsScene2 slider arrays and buys
 * the third pack. On event.f() and event.g() it places sliders[3] from sliderBacks[3] and centers
 * either sliderTexts[3] or sliderKnobs[3] on it. On event.g() it then checks the network and buys
 * credits (getPacksX()[6]) or treats (getPacksY()[3]) according to scene.creditsTabActive. The
 * storefront is the first true test among isAmazonVersion, isSamsungVersion, isAlcatelVersion and
 * isGameOver, with a default otherwise.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class PackThreeButton extends BoundarySprite {

	private final MainActivity activity;
	/**
	 * Package-visible so the two runnables can reach the scene's activity through parent.scene.
	 */
	final CreditsScene2 scene;
	
	PackThreeButton(CreditsScene2 scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, MainActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = activity;
	}
	
	@Override
	public boolean a(a_2 event, float xtouched, float ytouched) {
		if(event.f()){
			scene.sliders[3].a(scene.sliderBacks[3].a(), scene.sliderBacks[3].b());
			// Text is centered when hasBonesData holds and either creditsSelected is false or
			// isGameOver() is true; otherwise the knob is centered.
			if(scene.hasBonesData && (!scene.creditsSelected || scene.getActivity().isGameOver()))
				scene.sliderTexts[3].a(scene.sliders[3].a()+scene.sliders[3].k()/2-scene.sliderTexts[3].k()/2, scene.sliders[3].b()+scene.sliders[3].l()/2-scene.sliderTexts[3].l()/2+3);
			else
				scene.sliderKnobs[3].a(scene.sliders[3].a()+scene.sliders[3].k()/2-scene.sliderKnobs[3].k()/2, scene.sliders[3].b()+scene.sliders[3].l()/2-scene.sliderKnobs[3].l()/2+3);
		}else if(event.g()){
			// Same layout as under event.f(), with 3 subtracted from sliderBacks[3].b().
			scene.sliders[3].a(scene.sliderBacks[3].a(), scene.sliderBacks[3].b()-3);
			if(scene.hasBonesData && (!scene.creditsSelected || scene.getActivity().isGameOver()))
				scene.sliderTexts[3].a(scene.sliders[3].a()+scene.sliders[3].k()/2-scene.sliderTexts[3].k()/2, scene.sliders[3].b()+scene.sliders[3].l()/2-scene.sliderTexts[3].l()/2+3);
			else
				scene.sliderKnobs[3].a(scene.sliders[3].a()+scene.sliders[3].k()/2-scene.sliderKnobs[3].k()/2, scene.sliders[3].b()+scene.sliders[3].l()/2-scene.sliderKnobs[3].l()/2+3);
			
			// When isGameOver() is true, the no-connection dialog is skipped and a purchase is
			// attempted even with TYPE_NOT_CONNECTED.
			if(NetworkUtils.getNetworkType(scene.getActivity()) == NetworkType.TYPE_NOT_CONNECTED && ! activity.isGameOver()){
				scene.activity.showNoConnectionDialog();
			}else{
				// showingBones is cleared and onStoreLinkClicked is called before every storefront
				// branch.
				scene.showingBones = false;
				scene.onStoreLinkClicked();
				
				if(scene.creditsTabActive){
					if(activity.isAmazonVersion()){
						// Each storefront helper is null-checked; when it is null, the tap ends
						// with no purchase and no message.
						if(scene.getActivity().getStoreHelper() != null)
							scene.getActivity().getStoreHelper().purchase(activity.getPacksX()[6].getProductId());
					}else if(activity.isSamsungVersion()){
						// The purchase is deferred through runOnUiThread to a runnable that reads
						// getCounterModel() only when it runs.
						activity.runOnUiThread(new PackThreeCreditsRunnable(PackThreeButton.this, activity));
					}else if(scene.getActivity().isAlcatelVersion()){
						if(scene.getActivity().getFacebookHelper() != null)
							scene.getActivity().getFacebookHelper().purchase(activity.getPacksX()[6].getProductId(), scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
					}else if(scene.getActivity().isGameOver()){
						// The label appends " crédits" to getAmount(), so 500 reads "500 crédits".
						if(scene.getActivity().getPixtel() != null)
							scene.getActivity().getPixtel().showPurchaseScreen(activity.getPacksX()[6].getProductId(), activity.getPacksX()[6].getAmount()+" crédits");
					}else{
						if(scene.getActivity().getObbelia() != null)
							scene.getActivity().getObbelia().purchase(activity.getString(R.string.SERVICEID_PACK_3_OBBELIA_CREDITS), activity.getString(R.string.SECRET_PACK_3_OBBELIA_CREDITS));
					}
				}else{
					if(activity.isAmazonVersion()){
						if(scene.getActivity().getStoreHelper() != null)
							scene.getActivity().getStoreHelper().purchase(activity.getPacksY()[3].getProductId());
					}else if(activity.isSamsungVersion()){
						activity.runOnUiThread(new PackThreeTreatsRunnable(PackThreeButton.this, activity));
					}else if(scene.getActivity().isAlcatelVersion()){
						if(scene.getActivity().getFacebookHelper() != null)
							scene.getActivity().getFacebookHelper().purchase(activity.getPacksY()[3].getProductId(), scene.getActivity().getString(R.string.ID_CLIENT_ALCATEL));
					}else if(scene.getActivity().isGameOver()){
						if(scene.getActivity().getPixtel() != null)
							scene.getActivity().getPixtel().showPurchaseScreen(activity.getPacksY()[3].getProductId(), activity.getPacksY()[3].getAmount()+" friandises");
					}else{
						// The treats default calls getAdHelper().launchPurchaseFlow with
						// getHelper(), while the credits default calls getObbelia() with two
						// string resources.
						if(scene.getActivity().getAdHelper() != null)
							scene.getActivity().getAdHelper().launchPurchaseFlow(activity.getPacksY()[3].getProductId(), scene.getActivity().getHelper());
					}
				}
			}
			
		}
		// Returns true for every event, including ones where neither f() nor g() holds.
		return true;
	}
	
}
