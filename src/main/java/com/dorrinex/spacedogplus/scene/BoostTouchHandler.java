/*
 * Handles taps on the boost button, with no c() check, unlike the slot handlers. Both f() and g()
 * events place iconAk from iconAj and chain iconAl, iconAn, iconAm and messageBar off it; the only
 * layout difference is that on g() iconAk sits 3 lower on b(). A g() event also plays the boost
 * sound when enabled, fires particles, reports the use through getGameStats().request("setBoost",
 * ...), decrements the boost count and hides the top icons.
 */
package com.dorrinex.spacedogplus.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class BoostTouchHandler extends BoundarySprite {

	/**
	 * Scene whose icons, counters and helpers this button drives; set once in the constructor.
	 */
	final GameLevelScene scene; 
	
	BoostTouchHandler(GameLevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene; 

	}

	    @Override
	    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	
	    	if (pSceneTouchEvent.f()) {
		        // iconAk copies iconAj's a() and b() here; the g() branch uses b() - 3 instead.
		        scene.iconAk.a(scene.iconAj.a(), scene.iconAj.b()); 
		        scene.iconAl.a(scene.iconAk.a() + 9, scene.iconAk.b() + 69);
		        // iconAn is offset by half of iconAk.k() less half its own k(), the same with l()
		        // on b(), and a further 10 is taken off b().
		        scene.iconAn.a((scene.iconAk.a() + scene.iconAk.k() / 2) - (scene.iconAn.k() / 2), (scene.iconAk.b() + scene.iconAk.l() / 2) - (scene.iconAn.l() / 2) - 10);
		        // iconAm is placed 22 (24 - 2) back from iconAn.a() + iconAn.k(), so it follows
		        // iconAn wherever that lands.
		        scene.iconAm.a(scene.iconAn.a() + scene.iconAn.k() - (24 - 2), (scene.iconAn.b()) + (scene.iconAm.l() / 2) - 21);

			    scene.messageBar.a(scene.iconAm.a() + (scene.iconAm.k() / 2) - (scene.messageBar.k() / 2), scene.iconAm.b() + (scene.iconAm.l() / 2) - (scene.messageBar.l() / 2));

	    	} else if (pSceneTouchEvent.g()) {
		        scene.iconAk.a(scene.iconAj.a(), scene.iconAj.b() - 3); 
		        scene.iconAl.a(scene.iconAk.a() + 9, scene.iconAk.b() + 69);
		        scene.iconAn.a((scene.iconAk.a() + scene.iconAk.k() / 2) - (scene.iconAn.k() / 2), (scene.iconAk.b() + scene.iconAk.l() / 2) - (scene.iconAn.l() / 2) - 10);
		        scene.iconAm.a(scene.iconAn.a() + scene.iconAn.k() - (24 - 2), (scene.iconAn.b()) + (scene.iconAm.l() / 2) - 21);
				scene.messageBar.a(scene.iconAm.a() + (scene.iconAm.k() / 2) - (scene.messageBar.k() / 2), scene.iconAm.b() + (scene.iconAm.l() / 2) - (scene.messageBar.l() / 2));

	    		// Both the setting and a non-null sound are required, so a missing sound skips
	    		// playback while the rest of the tap still runs.
	    		if (scene.activity.getSoundFxEnabled() && scene.activity.getBoostSound() != null) {
	    			scene.activity.getBoostSound().d();
	    		}
	    		
	    		scene.fireParticles();
  		    	// Parameters for the setBoost request: iid "5" and currentValue "-1".
  		    	List<NameValuePair> params = new ArrayList<NameValuePair>(); 
				params.add(new BasicNameValuePair("iid", "5"));
				params.add(new BasicNameValuePair("currentValue", "-1")); 
				scene.activity.getGameStats().request("setBoost", params, true, scene.activity.getAnalytics());
			    
				// One boost used up
				scene.activity.setBoostCount(scene.activity.getBoostCount() - 1);
				// The button shows the count left, and goes with the last boost.
				scene.showBoostButton();
			    
			    scene.hideTopIcons();
				
	    	}
	    	// Always reports the touch as handled, whatever the event.
	    	return true;
	    }        
	    
}
