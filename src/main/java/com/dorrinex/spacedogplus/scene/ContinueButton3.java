/*
 * Handles touches on the end screen's continue button, placed from continueBackground: the f()
 * branch uses its b() as is, the g() branch 3 less. The g() branch first sends an offer code for
 * game modes 2 and 12. It then picks the next step from the activity's flags in this order: resume
 * when a name is set, otherwise resume after a pending bonus, otherwise the game-over screen,
 * otherwise the menu.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

/**
 * Bouton poursuite finale.
 *
 */
class ContinueButton3 extends BoundarySprite
{
    /** Scène propriétaire. */
    final EndGameScene owner;
    
    ContinueButton3(final EndGameScene endGameScene, final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        owner = endGameScene;
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.f()) {
            owner.continueButton.a(owner.continueBackground.a(), owner.continueBackground.b());
        } else if(pSceneTouchEvent.g()) {
            owner.continueButton.a(owner.continueBackground.a(), owner.continueBackground.b()-3);
            
            // Mode 2 sends 1 and mode 12 sends 11; any other mode sends no offer code.
            if(owner.activity.getGameMode() == 2) {
                AnalyticsTracker.getInstance().sendOfferCode(1);
            } else if(owner.activity.getGameMode() == 12) {
                AnalyticsTracker.getInstance().sendOfferCode(11);
            }
            
            // Each flag is cleared before the call it triggers, so a later press takes another
            // branch; setInGame(false) runs on every branch except the name-set resume.
            if(owner.getActivity().isNameSet()) {
                owner.getActivity().setNameSet(false);
                owner.resumeGame();
            } else {
                owner.activity.setInGame(false);
                if(owner.getActivity().isBonusPending()){
                    owner.getActivity().setBonusPending(false);
                    owner.resumeAfterReward();
                } else if(owner.activity.shouldShowGameOver()) {
                    // showGameOver receives 0 here, and goToMenu calls handlePublish(true, false).
                    owner.activity.showGameOver(0);
                }else {
                    owner.goToMenu();
                }
            }
        }
        return true;
    }
}
