/*
 * Handles touches on the end screen's buy button, which its owner places over buyShadow. On each
 * handled event the button is placed from buyShadow (its b() as is for f(), 3 less for g()), and
 * sirenText and sirenIcon are recomputed from the button so they move with it. The g() branch also
 * chooses between the alarm dialog and the coin store from the activity's currency.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

/**
 * Bouton achat final.
 *
 */
class BuyButton extends BoundarySprite
{
    /** Scène propriétaire. */
    final EndGameScene owner;

    BuyButton(final EndGameScene endGameScene, final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        owner = endGameScene;
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.f()){
        	// sirenText is centred on the button by half-offsets, and sirenIcon goes 12 past the
        	// end of sirenText, both recomputed after the button so they use its new position.
        	owner.buyButton.a(owner.buyShadow.a(), owner.buyShadow.b());
			owner.sirenText.a(owner.buyButton.a() + owner.buyButton.k() / 2
					- owner.sirenText.k() / 2, owner.buyButton.b()
					+ owner.buyButton.l() / 2 - owner.sirenText.l() / 2);
			owner.sirenIcon.a(owner.sirenText.a() + owner.sirenText.k() + 12,
					owner.buyButton.b() + owner.buyButton.l() / 2
							- owner.sirenIcon.l() / 2);
        } else if(pSceneTouchEvent.g()){
        	owner.buyButton.a(owner.buyShadow.a(), owner.buyShadow.b()-3);
			owner.sirenText.a(owner.buyButton.a() + owner.buyButton.k() / 2
					- owner.sirenText.k() / 2, owner.buyButton.b()
					+ owner.buyButton.l() / 2 - owner.sirenText.l() / 2);
			owner.sirenIcon.a(owner.sirenText.a() + owner.sirenText.k() + 12,
					owner.buyButton.b() + owner.buyButton.l() / 2
							- owner.sirenIcon.l() / 2);
			
    		// With 8 or more currency, the alarm dialog opens and its OK button calls buyBoost.
    		// Below 8, the coin store opens; closing it returns to this result.
    		if (owner.activity.getCurrency() >= 8) {
    			owner.showAlarmDialog();
    		} else {
    			// The page is reset to 0 before showCredits, so the store opens at page 0 whatever
    			// page it showed last.
    			owner.activity.getItemsModel().setPage(0);
    			owner.activity.showCredits();
    		}
        }
        // Returns true for every event, including those matching neither f() nor g().
        return true;
    }
}
