/*
 * Touch handler for the credits scene's buy button. On both f() and g() it sets the button from
 * its shadow: equal on f(), 3 less in b() on g(). Depending on owner.pushEnabled, it then
 * recentres either the status label or the status icon on the button and sends the other to (0,
 * 1000). Only g() starts a purchase.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class BuyPackButton extends BoundarySprite{
	final CreditsScene owner;
	
	BuyPackButton(CreditsScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		if(pSceneTouchEvent.f()){
			owner.buyButton.a(owner.buyShadow.a(), owner.buyShadow.b());

			// pushEnabled picks the label, which setPushEnabled fills with the first pack's price;
			// otherwise the icon shows. The +3 matches the offset CreditsScene uses when it first
			// places the icon.
			if(owner.pushEnabled){
				owner.statusLabel.a(owner.buyButton.a()+owner.buyButton.k()/2f - owner.statusLabel.k()/2f, 
						owner.buyButton.b()+owner.buyButton.l()/2f - owner.statusLabel.l()/2f + 3);
				owner.statusIcon.a(0, 1000);
			}else{
				owner.statusLabel.a(0, 1000);
				owner.statusIcon.a(owner.buyButton.a()+owner.buyButton.k()/2f - owner.statusIcon.k()/2f, 
						owner.buyButton.b()+owner.buyButton.l()/2f - owner.statusIcon.l()/2f + 3);
			}

		}else if(pSceneTouchEvent.g()){
			owner.buyButton.a(owner.buyShadow.a(), owner.buyShadow.b()-3);

			if(owner.pushEnabled){
				owner.statusLabel.a(owner.buyButton.a()+owner.buyButton.k()/2f - owner.statusLabel.k()/2f, 
						owner.buyButton.b()+owner.buyButton.l()/2f - owner.statusLabel.l()/2f + 3);
				owner.statusIcon.a(0, 1000);
			}else{
				owner.statusLabel.a(0, 1000);
				owner.statusIcon.a(owner.buyButton.a()+owner.buyButton.k()/2f - owner.statusIcon.k()/2f, 
						owner.buyButton.b()+owner.buyButton.l()/2f - owner.statusIcon.l()/2f + 3);
			}

			// The isAmazonVersion() branch and the default branch use ID_PACK_NO_PUB, while
			// isSamsungVersion() uses ID_PACK_NO_PUB_SAMSUNG. Each branch skips its call when its
			// helper is null.
			if(owner.activity.isAmazonVersion()){
				if(owner.activity.getStoreHelper()!=null){
					owner.activity.getStoreHelper().purchase(owner.activity.getString(R.string.ID_PACK_NO_PUB));
				}
			}else if(owner.activity.isSamsungVersion()){
				if(owner.activity.getCounterModel()!=null){
					owner.activity.getCounterModel().requestPurchase(owner.activity.getString(R.string.ID_PACK_NO_PUB_SAMSUNG));
				}
			}else{
				if(owner.activity.getAdHelper()!=null){
					owner.activity.getAdHelper().launchPurchaseFlow(owner.activity.getString(R.string.ID_PACK_NO_PUB), owner.activity.getHelper());
				}
			}
		}
		return true;
	}
}
