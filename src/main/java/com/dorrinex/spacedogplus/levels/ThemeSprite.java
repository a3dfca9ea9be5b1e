/*
 * Keeps a texture region and the activity for a theme image and places it exactly where asked,
 * with no frame switching or stage filter.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class ThemeSprite extends BoundarySprite {

	private MainActivity activity;
	private org.andengine.opengl.c.c.b textureRegion;
	private int stage = 1;
	private int variant = 0;
	private int count = 6;

	public ThemeSprite(float levelX, float levelY,
			org.andengine.opengl.c.c.b levelRegion, MainActivity pMainActivity) {
		super(levelX, levelY, levelRegion, pMainActivity.getVertexBufferObjectManager());
		activity = pMainActivity;
		textureRegion = levelRegion;
	}
	
	@Override
	public void setPosition(float levelX, float levelY) {		
		
			// Forwards unchanged to BoundarySprite.
			super.setPosition(levelX, levelY);
		
	}
	
}
