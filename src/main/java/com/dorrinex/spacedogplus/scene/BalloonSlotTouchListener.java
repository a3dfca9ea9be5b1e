/*
 * Handles touches on one row's slot sprite of a LevelItemScene, using index to pick entries from
 * the owner's parallel per-row arrays. When f() is true it lays out that row's count text and
 * count panel inside the slot, then puts the slot at the lock icon's a() and b(). When g() is true
 * it either calls onFacebookLogin, calls buyItem after the same layout, or calls purchaseItem
 * after the same layout, depending on rowEquipped and the row's item type and id. It then puts the
 * slot 3 below the lock icon's b(). In game modes 9 and 10 only the row with index 4 reacts.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class BalloonSlotTouchListener extends BoundarySprite {

	final LevelItemScene owner;
	/**
	 * Row number used for every lookup into the owner's row arrays, so it must be below each
	 * array's length.
	 */
	private final int index;

	BalloonSlotTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo, int inIndex) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
		this.index = inIndex;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		// Outside modes 9 and 10 every row reacts; inside them only index 4 does.
		if (((this.owner.activity.getGameMode() != 9) && (this.owner.activity
				.getGameMode() != 10)) || (this.index == 4)) {
			if (sceneTouchEvent.f()) {
				// The first coordinate is half the slot's k() minus half the summed k() of text
				// and panel, so the pair sits evenly about the slot's middle: slot 200, text 40
				// and panel 60 give 100 - 50 = 50. The second coordinate is half the slot's l()
				// minus half the text's l(), plus 5.
				this.owner.rowCountTexts[this.index].a(
						(this.owner.rowBalloonSlots[this.index].k() / 2)
								- ((this.owner.rowCountTexts[this.index].k() + this.owner.rowCountPanels[this.index]
										.k()) / 2),
										(this.owner.rowBalloonSlots[this.index]
												.l() / 2)
												- this.owner.rowCountTexts[this.index]
														.l() / 2 + 5);
				// The panel follows the text: its a() plus k() plus a gap of 4, so text at 50 with
				// k() 40 puts the panel at 94. Its vertical offset is 3 rather than 5.
				this.owner.rowCountPanels[this.index]
						.a(this.owner.rowCountTexts[this.index].a()
								+ this.owner.rowCountTexts[this.index]
										.k() + 4.0f,
										(this.owner.rowBalloonSlots[this.index]
												.l() / 2)
												- this.owner.rowCountPanels[this.index]
														.l() / 2 + 3);
				this.owner.rowBalloonSlots[this.index]
						.a(this.owner.rowLockIcons[this.index].a(),
								this.owner.rowLockIcons[this.index]
										.b());
			} else if (sceneTouchEvent.g()) {
				// The else further down belongs to this test, so rows with rowEquipped set skip
				// the buy branch and go to purchaseItem.
				if (!this.owner.rowEquipped[this.index])
					if ((this.owner.rowItemTypes[this.index] == 1)
							&& (this.owner.rowItemIds[this.index] == 1)) {
						// Type 1 with id 1 skips the layout and purchase and only calls
						// onFacebookLogin with the FRIEND_BALLOONS_ITEM tag.
						this.owner.activity.onFacebookLogin(0,
								"FRIEND_BALLOONS_ITEM");
					} else {
						this.owner.rowCountTexts[this.index].a(
								(this.owner.rowBalloonSlots[this.index]
										.k() / 2)
										- ((this.owner.rowCountTexts[this.index]
												.k() + this.owner.rowCountPanels[this.index]
												.k()) / 2),
												(this.owner.rowBalloonSlots[this.index]
														.l() / 2)
														- this.owner.rowCountTexts[this.index]
																.l() / 2 + 5);
						this.owner.rowCountPanels[this.index]
								.a(this.owner.rowCountTexts[this.index]
										.a()
										+ this.owner.rowCountTexts[this.index]
												.k() + 4.0f,
												(this.owner.rowBalloonSlots[this.index]
														.l() / 2)
														- this.owner.rowCountPanels[this.index]
																.l() / 2 + 3);
						// In mode 9 a purchase first sends offer code 7, sets flag 10 and shows
						// help for the current mode.
						if (this.owner.activity.getGameMode() == 9) {
							AnalyticsTracker.getInstance()
									.sendOfferCode(7);
							this.owner.activity
									.setFtuFlag(10);
							this.owner
									.showHelp(this.owner.activity
											.getGameMode());
						}
						// Type 1 items with ids 30 to 34 pass 2 as the fourth buyItem argument,
						// and every other item passes 1. For example, type 1 with id 32 gives 2,
						// while type 2 with id 32 gives 1.
						if ((this.owner.rowItemTypes[this.index] != 1)
								|| ((this.owner.rowItemIds[this.index] != 30)
										&& (this.owner.rowItemIds[this.index] != 31)
										&& (this.owner.rowItemIds[this.index] != 32)
										&& (this.owner.rowItemIds[this.index] != 33) && (this.owner.rowItemIds[this.index] != 34))) {
							this.owner.activity.buyItem(
									this.index,
									this.owner.rowItemIds[this.index],
									this.owner.rowItemTypes[this.index], 1, false);
						} else {
							this.owner.activity.buyItem(
									this.index,
									this.owner.rowItemIds[this.index],
									this.owner.rowItemTypes[this.index], 2, false);
						}
					}
				else {
					this.owner.rowCountTexts[this.index].a(
							(this.owner.rowBalloonSlots[this.index]
									.k() / 2)
									- ((this.owner.rowCountTexts[this.index]
											.k() + this.owner.rowCountPanels[this.index]
											.k()) / 2),
											(this.owner.rowBalloonSlots[this.index]
													.l() / 2)
													- this.owner.rowCountTexts[this.index]
															.l() / 2 + 5);
					this.owner.rowCountPanels[this.index]
							.a(this.owner.rowCountTexts[this.index]
									.a()
									+ this.owner.rowCountTexts[this.index]
											.k() + 4.0f,
											(this.owner.rowBalloonSlots[this.index]
													.l() / 2)
													- this.owner.rowCountPanels[this.index]
															.l() / 2 + 3);
					// Rows with rowEquipped set send no offer code and use purchaseItem with only
					// index, id and type.
					this.owner.activity
							.purchaseItem(this.index,
									this.owner.rowItemIds[this.index],
									this.owner.rowItemTypes[this.index]);
				}
				// This runs after every g() path, including the onFacebookLogin one.
				this.owner.rowBalloonSlots[this.index].a(
						this.owner.rowLockIcons[this.index].a(),
						this.owner.rowLockIcons[this.index].b() - 3.0f);
			}
		}
		// Returns true for every event, including those blocked by the mode check.
		return true;
	}
}
