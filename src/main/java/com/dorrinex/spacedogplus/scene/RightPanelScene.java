/*
 * Builds a scene with one BoundarySprite from getBonusE(), set against the far edge at 800 - k() +
 * 1. Two b objects fill the rest: one below the panel in its own column, and one covering
 * everything before it across all 480.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.b.b;

public class RightPanelScene extends a_2 {
	
	/* CONSTRUCTOR */
	
	public RightPanelScene(MainActivity activity) {
		this.p(true);
		
		/* DECLARE VARIABLES */
		
		BoundarySprite rightPanel;
		b topBar;
		b bottomBar;
		
		/* CREATE RIGHT PANEL */
		
		rightPanel = new BoundarySprite(0, 1000, activity.getServiceHelper().getBonusE(), activity.getVertexBufferObjectManager());
		// With k() 200 the panel starts at 601, so it extends one unit past 800.
		rightPanel.a(800 - rightPanel.k() + 1, 0);
		this.b(rightPanel);
		
		// Uses the panel's start and k() - 1 so that it lines up with the visible part of the
		// panel, running from l() down to 480.
		topBar = new b(800 - rightPanel.k() + 1, rightPanel.l(), rightPanel.k() - 1, 480 - rightPanel.l(), activity.getVertexBufferObjectManager());
		topBar.a(0, 0, 0);
		topBar.b(0.7f);
		this.b(topBar);
		
		// Spans 0 up to the panel's start, 800 - k() + 1, over the full 480.
		bottomBar = new b(0, 0, 800 - rightPanel.k() + 1, 480, activity.getVertexBufferObjectManager());
		bottomBar.a(0, 0, 0);
		bottomBar.b(0.7f);
		this.b(bottomBar);
		
		this.a(0, 1000);
	}
	
	/* END CONSTRUCTOR */

}
