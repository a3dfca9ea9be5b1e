/*
 * Press and release both move weaponButton to weaponPanel's values, the release with its second
 * value 3.0 smaller. Each time, every weapon icon is laid out again against the button. The
 * release then calls the scene's hideShop.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class MenuStripTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    MenuStripTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		// Acts only while noMoreGameScene.a() or b() returns a nonzero value.
		if( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) {
            if( sceneTouchEvent.isActionDown() ) {
            	scene.weaponButton.a( scene.weaponPanel.a(), scene.weaponPanel.b() );	
            	// Icons are spaced 24 apart, starting 27 past weaponButton.a(): icon 0 sits at +27
            	// and icon 2 at +75. Each icon's second value centres it on the button's l(), then
            	// adds 2 (the −2 + 4).
            	for( int i = 0; i < scene.weaponIcons.length; i++ ) {
            		scene.weaponIcons[i].a( scene.weaponButton.a() + 27.0f + ( i * 24 ), scene.weaponButton.b() + ( scene.weaponButton.l() / 2.0f ) - ( scene.weaponIcons[i].l() / 2.0f ) - 2.0f + 4.0f );
            	}
            } else if( sceneTouchEvent.isActionUp() ) {
            	scene.weaponButton.a( scene.weaponPanel.a(), scene.weaponPanel.b() - 3.0f );	
            	// Same layout as on press; it must follow the weaponButton call because it reads
            	// the button's new values.
            	for( int i = 0; i < scene.weaponIcons.length; i++ ) {
            		scene.weaponIcons[i].a( scene.weaponButton.a() + 27.0f + ( i * 24 ), scene.weaponButton.b() + ( scene.weaponButton.l() / 2.0f ) - ( scene.weaponIcons[i].l() / 2.0f ) - 2.0f + 4.0f );
            	}
				
				scene.hideShop();
            }
		}
		
		return true;
	}
}
