/*
 * Handles touches on the level-counter control of a LevelItemScene, and does nothing in modes 9
 * and 10. Both f() and g() put levelCounterPanel at levelCounterBg's position and then put
 * levelCounterText against it. g() places the panel 3 lower and then calls closeShop.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class TopItemTouchListener extends BoundarySprite {

	final LevelItemScene owner;

	TopItemTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		if (((this.owner.activity.getGameMode() != 9) && (this.owner.activity
				.getGameMode() != 10))) {
			// This is the same layout as the header control, but on the level-counter fields.
			if (sceneTouchEvent.f()) {
				this.owner.levelCounterPanel.a(
						this.owner.levelCounterBg.a(),
						this.owner.levelCounterBg.b());
				// The text's first coordinate is 39 back from the panel's far edge, minus its k()
				// and 4. For example, panel a() 500 and k() 180 with text k() 24 give 641 - 24 - 4
				// = 613. The second coordinate is centred on the panel plus 2.
				this.owner.levelCounterText
						.a((this.owner.levelCounterPanel
								.a()
								+ this.owner.levelCounterPanel
										.k() - 39.0f)
						- this.owner.levelCounterText.k() - 4.0f,
								(this.owner.levelCounterPanel.b() + this.owner.levelCounterPanel
										.l() / 2)
								- this.owner.levelCounterText.l() / 2 + 2.0f);
			} else if (sceneTouchEvent.g()) {
				// The panel moves first, so that the text is computed from its new b().
				this.owner.levelCounterPanel.a(
						this.owner.levelCounterBg.a(),
						this.owner.levelCounterBg.b() - 3.0f);
				this.owner.levelCounterText
						.a((this.owner.levelCounterPanel
								.a()
								+ this.owner.levelCounterPanel
										.k() - 39.0f)
						- this.owner.levelCounterText.k() - 4.0f,
								(this.owner.levelCounterPanel.b() + this.owner.levelCounterPanel
										.l() / 2)
								- this.owner.levelCounterText.l() / 2 + 2.0f);
				// The shop closes only after the controls have been moved.
				this.owner.closeShop();
			}
		}
		return true;
	}
}
