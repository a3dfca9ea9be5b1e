/*
 * Press-and-release button on ResultScene. Both branches place shareButton at panel's values, the
 * release with its second value 3.0 smaller, and centre shareLabel on it. In mode 6 the release
 * logs share event 2. When a network is reported, it sends a social share hit to the analytics
 * tracker, dispatches queued hits and calls shareResult; otherwise it shows the no-connection
 * dialog.
 */
package com.dorrinex.spacedogplus.scene;

import com.google.analytics.tracking.android.GAServiceManager;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class ShareResultTouchListener extends BoundarySprite {
    final ResultScene resultScene;
    
    ShareResultTouchListener( ResultScene resultScene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.resultScene = resultScene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
        if( sceneTouchEvent.isActionDown() ) {
        	resultScene.shareButton.a( resultScene.panel.a(), resultScene.panel.b() );
        	// shareLabel is centred on shareButton, then moved 25 back in the first value and 4 on
        	// in the second; it must follow the shareButton call, which it reads.
        	resultScene.shareLabel.a( resultScene.shareButton.a() + ( resultScene.shareButton.k() / 2.0f ) - ( resultScene.shareLabel.k() / 2.0f  ) - 25.0f, resultScene.shareButton.b() + ( resultScene.shareButton.l() / 2.0f ) - ( resultScene.shareLabel.l() / 2.0f  ) + 4.0f );		
        } else if( sceneTouchEvent.isActionUp() ) {
        	resultScene.shareButton.a( resultScene.panel.a(), resultScene.panel.b() - 3.0f );
        	resultScene.shareLabel.a( resultScene.shareButton.a() + ( resultScene.shareButton.k() / 2.0f ) - ( resultScene.shareLabel.k() / 2.0f  ) - 25.0f, resultScene.shareButton.b() + ( resultScene.shareButton.l() / 2.0f ) - ( resultScene.shareLabel.l() / 2.0f  ) + 4.0f );
        	
    		// Logged before the network check, so offline taps in mode 6 are counted too.
    		if( resultScene.activity.getGameMode() == 6 ) {
    			AnalyticsTracker.getInstance().trackShareEvent( 2 );
    		}
            
            if( NetworkUtils.getNetworkType( resultScene.activity ) != NetworkType.TYPE_NOT_CONNECTED ) {
            	resultScene.activity.getTracker().trackSocial( "facebook", "share", "my_result" );
            	// GAServiceManager.dispatch() sends queued hits now rather than at the next
            	// periodic dispatch.
            	GAServiceManager.getInstance().dispatch();
            	resultScene.shareResult();
            } else {
            	resultScene.activity.showNoConnectionDialog();
            }
        }
		
		return true;
	}
}
