/*
 * Unlike most HUD buttons in this package, it has no game-mode or noMoreGameScene gate. Every
 * release moves rateButton with its second value 3.0 smaller than rateStar's, turns the tutorial
 * off, sets the tutorial flag to 17, saves tutorial state and resets the HUD.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class QuitButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    QuitButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
        // Press and release do not share a flag here, so a release acts even without a press on
        // this sprite.
        if( sceneTouchEvent.isActionDown() ) {
        	scene.rateButton.a( scene.rateStar.a(), scene.rateStar.b() );
        } else if( sceneTouchEvent.isActionUp() ) {
        	scene.rateButton.a( scene.rateStar.a(), scene.rateStar.b() - 3.0f );
			
        	scene.activity.setTutorialActive( false );
			scene.activity.setFtuFlag( 17 );
			scene.activity.saveTutorialState();
			scene.resetHud();
        }
    
		return true;
	}
}
