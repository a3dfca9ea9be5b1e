/*
 * Builds a scene with one BoundarySprite from getBonusF(), pinned so that it ends at (800, 480).
 * Two b objects are sized from its k() and l() to fill the rest of the 800 by 480 area.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.b.b;

public class CornerPanelScene extends a_2 {
	
	/* CONSTRUCTOR */

	public CornerPanelScene(MainActivity activity) {
		this.p(true);
		
		/* DECLARE VARIABLES */
		
		BoundarySprite cornerPanel;
		b topBar;
		b bottomBar;
		
		/* CREATE CORNER PANEL */
		
		cornerPanel = new BoundarySprite(0, 1000, activity.getServiceHelper().getBonusF(), activity.getVertexBufferObjectManager());
		// With k() 200 and l() 150 the panel goes to (600, 330), so its far edges meet 800 and
		// 480.
		cornerPanel.a(800 - cornerPanel.k(), 480 - cornerPanel.l());
		this.b(cornerPanel);
		
		// Covers everything before the panel's row: 480 - l() along the second axis.
		topBar = new b(0, 0, 800, 480 - cornerPanel.l(), activity.getVertexBufferObjectManager());
		topBar.a(0, 0, 0);
		topBar.b(0.7f);
		this.b(topBar);
		
		// Fills the strip beside the panel at the same second coordinate, 800 - k() long.
		bottomBar = new b(0, 480 - cornerPanel.l(), 800 - cornerPanel.k(), cornerPanel.l(), activity.getVertexBufferObjectManager());
		bottomBar.a(0, 0, 0);
		bottomBar.b(0.7f);
		this.b(bottomBar);
		
		this.a(0, 1000);
	}
	
	/* END CONSTRUCTOR */
	
}
