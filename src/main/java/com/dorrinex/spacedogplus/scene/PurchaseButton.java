/*
 * Handles touches for the third slider of a CreditsScene2, reading and moving it through the
 * scene's package-visible arrays and flags. When the event's f() is true, it gives sliders[2] the
 * coordinates of sliderBacks[2]. When g() is true, it gives the same coordinates with 3 subtracted
 * from the second, then starts a purchase. creditsTabActive picks the pack, getPacksX()[5] or
 * getPacksY()[2]. The activity's version flags, checked in a fixed order where the first true one
 * wins, pick the purchase channel, with the ad helper as the fallback.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class PurchaseButton extends BoundarySprite {
	

	final CreditsScene2 stage;
	private final MainActivity activity;

	PurchaseButton(CreditsScene2 stage, float x, float y,
			org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e spriteVertexBufferObject, MainActivity activity) {
		super(x, y, pTextureRegion, spriteVertexBufferObject);
		this.stage = stage;
		this.activity  = activity;
	}
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){
			stage.sliders[2].a(stage.sliderBacks[2].a(), stage.sliderBacks[2].b()-0);
			// With hasBonesData, the text follows the slider instead of the knob. The child's
			// coordinates are the slider's a() and b() plus half its k() and l(), minus half the
			// child's, with 3 added on the second axis.
			if(!stage.hasBonesData)
				stage.sliderKnobs[2].a(stage.sliders[2].a()+stage.sliders[2].k()/2-stage.sliderKnobs[2].k()/2, stage.sliders[2].b()+stage.sliders[2].l()/2-stage.sliderKnobs[2].l()/2 +3);
			else
				stage.sliderTexts[2].a(stage.sliders[2].a()+stage.sliders[2].k()/2-stage.sliderTexts[2].k()/2, stage.sliders[2].b()+stage.sliders[2].l()/2-stage.sliderTexts[2].l()/2 +3);

		}
		else if(pSceneTouchEvent.g()) {
			// Same layout as the f() branch; the only difference is the 3 subtracted from
			// sliderBacks[2]'s second coordinate.
			stage.sliders[2].a(stage.sliderBacks[2].a(), stage.sliderBacks[2].b()-3);
			if(!stage.hasBonesData)
				stage.sliderKnobs[2].a(stage.sliders[2].a()+stage.sliders[2].k()/2-stage.sliderKnobs[2].k()/2, stage.sliders[2].b()+stage.sliders[2].l()/2-stage.sliderKnobs[2].l()/2 +3);
			else
				stage.sliderTexts[2].a(stage.sliders[2].a()+stage.sliders[2].k()/2-stage.sliderTexts[2].k()/2, stage.sliders[2].b()+stage.sliders[2].l()/2-stage.sliderTexts[2].l()/2 +3);
			// The dialog is skipped whenever isGameOver() is true, so in that case the purchase
			// code below runs even without a connection.
			if((NetworkUtils.getNetworkType(stage.getActivity()) == NetworkType.TYPE_NOT_CONNECTED) && !activity.isGameOver()){
				stage.activity.showNoConnectionDialog();
			}
			else{
				// Both steps run before any channel is chosen, whichever pack or channel follows.
				stage.showingBones = false;
				stage.onStoreLinkClicked();
				// Every channel in this branch uses getPacksX()[5]; the else branch uses
				// getPacksY()[2] in the same channel order.
				if(stage.creditsTabActive){
					if(activity.isAmazonVersion()){
						if(stage.getActivity().getStoreHelper()!= null)
							stage.getActivity().getStoreHelper().purchase(activity.getPacksX()[5].getProductId());

					}else if(activity.isSamsungVersion()){
						// This channel does not call the counter model here; it posts a
						// CreditsRunnable, which does its own null check on the UI thread.
						activity.runOnUiThread(new CreditsRunnable(this, activity));

					}
					else if(stage.getActivity().isAlcatelVersion()){
						if(stage.getActivity().getFacebookHelper()!=null)
							stage.getActivity().getFacebookHelper().purchase(activity.getPacksX()[5].getProductId(), stage.getActivity().getString(R.string.ID_CLIENT_ALCATEL)); 
					}
					else if(stage.getActivity().isGameOver()){
						if(stage.getActivity().getPixtel()!=null)
							stage.getActivity().getPixtel().showPurchaseScreen(activity.getPacksX()[5].getProductId(),activity.getPacksX()[5].getAmount() +" crédits");

					}
					else if(stage.getActivity().getAdHelper()!=null)
						stage.getActivity().getAdHelper().launchPurchaseFlow(activity.getPacksX()[5].getProductId(), stage.getActivity().getHelper());

				}else{
					// Same channel order as the credits branch, with FriandisesRunnable and a "
					// friandises" label.
					if(activity.isAmazonVersion()){
						if(stage.getActivity().getStoreHelper()!= null)
							stage.getActivity().getStoreHelper().purchase(activity.getPacksY()[2].getProductId());

					}else if(activity.isSamsungVersion()){
						activity.runOnUiThread(new FriandisesRunnable(this, activity));

					}
					else if(stage.getActivity().isAlcatelVersion()){
						if(stage.getActivity().getFacebookHelper()!=null)
							stage.getActivity().getFacebookHelper().purchase(activity.getPacksY()[2].getProductId(), stage.getActivity().getString(R.string.ID_CLIENT_ALCATEL)); 
					}
					else if(stage.getActivity().isGameOver()){
						if(stage.getActivity().getPixtel()!=null)
							stage.getActivity().getPixtel().showPurchaseScreen(activity.getPacksY()[2].getProductId(),activity.getPacksY()[2].getAmount() +" friandises");

					}
					else if(stage.getActivity().getAdHelper()!=null)
						stage.getActivity().getAdHelper().launchPurchaseFlow(activity.getPacksY()[2].getProductId(), stage.getActivity().getHelper());
				}

			}
		}
		// Returned for every event, including ones where neither f() nor g() is true.
		return true;	
	}

}
