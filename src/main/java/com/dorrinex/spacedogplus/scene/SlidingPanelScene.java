/*
 * Builds a scene whose BoundarySprite from getBonusD() sits against the 480 edge, surrounded by
 * three b objects: one before its row, one before it and one after it. setPanelState moves the
 * panel between first coordinate 530 and 450, and recomputes all three from the panel's a(), k()
 * and l() so that they keep meeting its edges.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.b.b;

public class SlidingPanelScene extends a_2 {
	
	/** VARIABLES */
	private BoundarySprite panel;
	private b leftBar;
	private b rightBar;
	private b topBar;
	
	/* CONSTRUCTOR */
	
	public SlidingPanelScene(MainActivity activity) {
		this.p(true);
		
		/* CREATE SLIDING PANEL */
		
		panel = new BoundarySprite(0, 1000, activity.getServiceHelper().getBonusD(), activity.getVertexBufferObjectManager());
		// The panel is placed before the b objects because their sizes are derived from its a().
		panel.a(530, 480 - panel.l());
		this.b(panel);
		
		topBar = new b(0, 0, 800, 480 - panel.l(), activity.getVertexBufferObjectManager());
		topBar.a(0, 0, 0);
		topBar.b(0.7f);
		this.b(topBar);
		
		// Extends from 0 up to panel.a(), which is 530 at construction.
		leftBar = new b(0, 480 - panel.l(), panel.a(), panel.l(), activity.getVertexBufferObjectManager());
		leftBar.a(0, 0, 0);
		leftBar.b(0.7f);
		this.b(leftBar);
		
		// Starts at the panel's end and reaches 800. For example, k() 200 gives a start of 730 and
		// an extent of 70.
		rightBar = new b(panel.a() + panel.k(), 480 - panel.l(), 800 - panel.a() - panel.k(), panel.l(), activity.getVertexBufferObjectManager());
		rightBar.a(0, 0, 0);
		rightBar.b(0.7f);
		this.b(rightBar);
		
		this.a(0, 1000);
	}
	
	/* END CONSTRUCTOR */
	
	/** METHODS */
	
	public void setPanelState(int z) {
		// A value of 1 restores 530, and any other value gives 450. Each branch then recomputes
		// the three b objects with h() and a() from the panel's new a(). At 450 with k() 200,
		// leftBar's extent is 450 and rightBar starts at 650 with extent 150.
		if(z == 1) {
			panel.a(530, 480 - panel.l());
			topBar.h(800, 480 - panel.l());
			topBar.a(0, 0);
			leftBar.h(panel.a(), panel.l());
			leftBar.a(0, 480 - panel.l());
			rightBar.h(800 - panel.a() - panel.k(), panel.l());
			rightBar.a(panel.a() + panel.k(), 480 - panel.l());
		} else {
			panel.a(450, 480 - panel.l());
			topBar.h(800, 480 - panel.l());
			topBar.a(0, 0);
			leftBar.h(panel.a(), panel.l());
			leftBar.a(0, 480 - panel.l());
			rightBar.h(800 - panel.a() - panel.k(), panel.l());
			rightBar.a(panel.a() + panel.k(), 480 - panel.l());
		}
	}
	
	/* END METHODS */
}
