/*
 * Assembles a framed header as one entity: the constructor adds a logo sprite, three
 * org.andengine.c.b.b shapes and four corner sprites as children. slideDown later rearranges those
 * children. It gives the logo (0, 1000), passes 740 to topRule's k() and gives topLeftCorner (29,
 * 59) in place of its starting (0, 1000). It then takes 19 from the b() value of every child
 * except the logo.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.TextureRegionBank;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;

public class HeaderPanel extends a_2 {
	private BoundarySprite logo;
	
	private org.andengine.c.b.b panel;
	private org.andengine.c.b.b divider;
	private org.andengine.c.b.b topRule;
	
	private BoundarySprite bottomLeftCorner;
	private BoundarySprite bottomRightCorner;
	private BoundarySprite topRightCorner;
	private BoundarySprite topLeftCorner;
	
	public HeaderPanel(TextureRegionBank texBank, MainActivity activity) {
		this.p(true);
		
		logo = new BoundarySprite(29, 28, texBank.getLogoRegion(), activity.getVertexBufferObjectManager());
		this.b(logo);
		
		panel = new org.andengine.c.b.b(29, 65, 751, 387, activity.getVertexBufferObjectManager());
		this.b(panel);
		
		divider = new org.andengine.c.b.b(35, 452, 739, 6, activity.getVertexBufferObjectManager());
		this.b(divider);
		
		topRule = new org.andengine.c.b.b(106, 59, 668, 7, activity.getVertexBufferObjectManager());
		this.b(topRule);
		
		// All four corners use the one corner region. They differ in whether the region passes
		// through j() and in which of d(true) and e(true) they receive: bottomLeftCorner gets
		// both, bottomRightCorner only e, topRightCorner neither, topLeftCorner only d.
		bottomLeftCorner = new BoundarySprite(29, 451, texBank.getCornerRegion(), activity.getVertexBufferObjectManager());
		bottomLeftCorner.d(true);
		bottomLeftCorner.e(true);
		this.b(bottomLeftCorner);
		
		bottomRightCorner = new BoundarySprite(773, 451, texBank.getCornerRegion().j(), activity.getVertexBufferObjectManager());
		bottomRightCorner.e(true);
		this.b(bottomRightCorner);
		
		topRightCorner = new BoundarySprite(773, 59, texBank.getCornerRegion().j(), activity.getVertexBufferObjectManager());
		this.b(topRightCorner);
		
		topLeftCorner = new BoundarySprite(0, 1000, texBank.getCornerRegion().j(), activity.getVertexBufferObjectManager());
		topLeftCorner.d(true);
		this.b(topLeftCorner);
	}
	
	public void slideDown() {
		logo.a(0, 1000);
		
		topRule.k(740);
		topRule.a(35, 59);
		
		topLeftCorner.a(29, 59);
		
		// The subtraction runs after topRule got (35, 59) and topLeftCorner (29, 59) above, so
		// both start from 59 here and end at 40. Each further call of slideDown takes another 19
		// from every one of these children, so panel goes 65, 46, 27.
		panel.a(panel.a(), panel.b() - 19.0f);
		divider.a(divider.a(), divider.b() - 19.0f);
		topRule.a(topRule.a(), topRule.b() - 19.0f);
		
		bottomLeftCorner.a(bottomLeftCorner.a(), bottomLeftCorner.b() - 19.0f);
		bottomRightCorner.a(bottomRightCorner.a(), bottomRightCorner.b() - 19.0f);
		topRightCorner.a(topRightCorner.a(), topRightCorner.b() - 19.0f);
		topLeftCorner.a(topLeftCorner.a(), topLeftCorner.b() - 19.0f);
	}
}
