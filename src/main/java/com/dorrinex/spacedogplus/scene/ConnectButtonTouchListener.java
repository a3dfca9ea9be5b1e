/*
 * Animates creditsLabel and its two text layers on press and release. On release it either calls
 * onLevelStart and then onRestart when a network connection is reported, or shows the
 * no-connection dialog.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class ConnectButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    ConnectButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		// Acts only while noMoreGameScene.a() or b() returns a nonzero value; unlike some sibling
		// buttons, no game mode is excluded.
		if( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) {
            if( sceneTouchEvent.isActionDown() ) {
            	scene.creditsLabel.a( scene.creditsBanner.a(), scene.creditsBanner.b() );
            	// creditsFreeText is centred on creditsLabel: its first value is creditsLabel.a()
            	// plus half of creditsLabel.k() minus half the text's first line width. Its second
            	// value is creditsLabel.b() + 96.
            	scene.creditsFreeText.a( scene.creditsLabel.a() + ( scene.creditsLabel.k() / 2.0f ) - ( scene.creditsFreeText.getFirstLineWidth() / 2.0f ), scene.creditsLabel.b() + 92.0f + 4.0f );
            	// creditsFreeShadow uses the same centring but sits at b() + 92 against the text's
            	// + 96, so the two layers keep a fixed 4-unit gap.
            	scene.creditsFreeShadow.a( scene.creditsLabel.a() + ( scene.creditsLabel.k() / 2.0f ) - ( scene.creditsFreeShadow.getFirstLineWidth() / 2.0f ), scene.creditsLabel.b() + 92.0f );
            } else if( sceneTouchEvent.isActionUp() ) {
            	// The label moves first with a 3.0 smaller second value; both text layers read its
            	// new values, so they must be placed after it.
            	scene.creditsLabel.a( scene.creditsBanner.a(), scene.creditsBanner.b() - 3.0f );
            	scene.creditsFreeText.a( scene.creditsLabel.a() + ( scene.creditsLabel.k() / 2.0f ) - ( scene.creditsFreeText.getFirstLineWidth() / 2.0f ), scene.creditsLabel.b() + 92.0f + 4.0f );
            	scene.creditsFreeShadow.a( scene.creditsLabel.a() + ( scene.creditsLabel.k() / 2.0f ) - ( scene.creditsFreeShadow.getFirstLineWidth() / 2.0f ), scene.creditsLabel.b() + 92.0f );
				
            	// Only TYPE_NOT_CONNECTED counts as offline; any other network type goes ahead.
            	if( NetworkUtils.getNetworkType( scene.activity ) != NetworkType.TYPE_NOT_CONNECTED ) {
            		scene.onLevelStart();
            		scene.onRestart();
            	} else {
            		scene.activity.showNoConnectionDialog();
            	}
            }
		}
    	
		return true;
	}
}
