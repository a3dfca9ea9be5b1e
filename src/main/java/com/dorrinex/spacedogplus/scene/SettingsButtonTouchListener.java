/*
 * Press moves shopButton to shopBanner's values; release opens settings through getActivity().
 * There is no game-mode or noMoreGameScene gate, and the release does not move shopButton.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class SettingsButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    SettingsButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		if( sceneTouchEvent.isActionDown() ) {
        	scene.shopButton.a( scene.shopBanner.a(), scene.shopBanner.b() );
        } else if( sceneTouchEvent.isActionUp() ) {
        	scene.getActivity().openSettings();
        }
    
		// Returning true marks every touch as handled.
		return true;
	}
}
