/*
 * Builds a scene with eight BoundarySprites from getBonusC(), placed 100 apart at second
 * coordinate 47. Two b objects are built from the first item's b() and l() so that they fill the
 * range before and after the row of items, out to 480.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.b.b;

public class BottomBarScene extends a_2 {
	
	/* CONSTRUCTOR */
	
	public BottomBarScene(MainActivity activity) {
		this.p(true);
		
		/* DECLARE VARIABLES */
		
		BoundarySprite[] barItem;
		b topBar;
		b bottomBar;
		
		/* CREATE BAR */
		
		// CREATE BAR ITEMS
		
		barItem = new BoundarySprite[8];
		
		// Item i gets first coordinate 100 * i, so the eight start at 0, 100, …, 700.
		for(int i = 0; i < barItem.length; i++) {
			barItem[i] = new BoundarySprite(100 * i, 47, activity.getServiceHelper().getBonusC(), activity.getVertexBufferObjectManager());
			this.b(barItem[i]);
		}
		
		// CREATE DARK OVERLAYS ABOVE AND BELOW THE BAR
		
		topBar = new b(0, 0, 800, barItem[0].b(), activity.getVertexBufferObjectManager());
		topBar.a(0, 0, 0);
		topBar.b(0.7f);
		this.b(topBar);
		
		// This one starts where the items end, at b() + l(), and its extent 480 - l() - b()
		// reaches 480. For example, b() 47 and l() 100 give a start of 147 and an extent of 333.
		bottomBar = new b(0, barItem[0].b() + barItem[0].l(), 800, 480 - barItem[0].l() - barItem[0].b(), activity.getVertexBufferObjectManager());
		bottomBar.a(0, 0, 0);
		bottomBar.b(0.7f);
		this.b(bottomBar);
		
		this.a(0, 1000);
	}
	
	/* END CONSTRUCTOR */
}
