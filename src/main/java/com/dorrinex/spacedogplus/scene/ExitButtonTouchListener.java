/*
 * Handles touches on the exit control of a LevelItemScene, and ignores every touch in game mode 9.
 * When f() is true coinPanel is put at coinBg's position. When g() is true it is put 3 lower in
 * the second coordinate, selection is reset, and control goes to the game-over screen, the end
 * screen or the game scene.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class ExitButtonTouchListener extends BoundarySprite {

	final LevelItemScene owner;

	ExitButtonTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		if (this.owner.activity.getGameMode() != 9) {
			if (sceneTouchEvent.f()) {
				this.owner.coinPanel.a(
						this.owner.coinBg.a(),
						this.owner.coinBg.b());
			} else if (sceneTouchEvent.g()) {
				// This shift is undone by the f() branch, which restores coinBg's exact b().
				this.owner.coinPanel.a(
						this.owner.coinBg.a(),
						this.owner.coinBg.b() - 3.0f);
				// Mode 10 also sends offer code 8 and sets flag 11 before leaving.
				if (this.owner.activity.getGameMode() == 10) {
					AnalyticsTracker.getInstance().sendOfferCode(8);
					this.owner.activity.setFtuFlag(11);
				}
				// Selection is reset before any navigation. Game over takes priority; otherwise
				// world 0 goes to the end screen and any other world goes to the game scene with
				// false.
				this.owner.resetSelection();
				if (this.owner.activity.shouldShowGameOver())
					this.owner.activity.showGameOver(2);
				else if (this.owner.worldIndex == 0)
					this.owner.activity.showEndScreen();
				else {
					this.owner.activity.showGameScene(false);
				}
			}
		}
		return true;
	}
}
