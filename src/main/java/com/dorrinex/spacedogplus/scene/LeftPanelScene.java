/*
 * Builds a scene with one BoundarySprite from getBonusB() at (-1, 0), and two b objects sized from
 * its k() and l() that fill the rest of the 800 by 480 area. The first covers everything past the
 * panel, and the second covers the strip below it.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.b.b;

public class LeftPanelScene extends a_2 {
	
	/* CONSTRUCTOR */
	
	public LeftPanelScene(MainActivity activity) {
		this.p(true);
		
		/* DECLARE VARIABLES */
		
		BoundarySprite leftPanel;
		b topBar;
		b bottomBar;
		
		/* CREATE LEFT PANEL */
		
		leftPanel = new BoundarySprite(0, 1000, activity.getServiceHelper().getBonusB(), activity.getVertexBufferObjectManager());
		// The -1 here is why the neighbouring extents use k() - 1 rather than k().
		leftPanel.a(-1, 0);
		this.b(leftPanel);
		
		// Starts at k() - 1, where the shifted panel ends, and spans 800 - k() + 1 by the full
		// 480. For example, k() 200 gives a start of 199 and an extent of 601.
		topBar = new b(leftPanel.k() - 1, 0, 800 - leftPanel.k() + 1, 480, activity.getVertexBufferObjectManager());
		topBar.a(0, 0, 0);
		topBar.b(0.7f);
		this.b(topBar);
		
		// Fills the area under the panel, starting at l() with extent 480 - l().
		bottomBar = new b(0, leftPanel.l(), leftPanel.k() - 1, 480 - leftPanel.l(), activity.getVertexBufferObjectManager());
		bottomBar.a(0, 0, 0);
		bottomBar.b(0.7f);
		this.b(bottomBar);
		
		this.a(0, 1000);
	}
	
	/* END CONSTRUCTOR */
}
