/*
 * Press moves soundButton to soundPanel's values. Release toggles sound effects through the
 * activity and moves the button with its second value 3.0 smaller.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class ItemButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    ItemButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		// Acts only while noMoreGameScene.a() or b() returns a nonzero value.
		if( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) {
            if( sceneTouchEvent.isActionDown() ) {
            	scene.soundButton.a( scene.soundPanel.a(), scene.soundPanel.b() );
            } else if( sceneTouchEvent.isActionUp() ) {
            	// No press flag is checked here, so each release that reaches this handler toggles
            	// the setting once.
            	scene.activity.toggleSoundFx();
            	scene.soundButton.a( scene.soundPanel.a(), scene.soundPanel.b() - 3.0f );
            }
		}
		
		return true;
	}
}
