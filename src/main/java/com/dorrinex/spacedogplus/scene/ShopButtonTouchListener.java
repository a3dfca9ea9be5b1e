package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Press moves levelButton to levelBanner's values; release opens the shop through getActivity().
 * There is no game-mode or noMoreGameScene gate, and the release does not move levelButton.
 */
class ShopButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    ShopButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		if( sceneTouchEvent.isActionDown() ) {
        	scene.levelButton.a( scene.levelBanner.a(), scene.levelBanner.b() );
        } else if( sceneTouchEvent.isActionUp() ) {
        	scene.getActivity().openShop();
        }
    
		// Returning true marks every touch as handled.
		return true;
	}
}
