/*
 * Equip/remove toggle for one row of LevelItemScene, chosen by an index into the scene's parallel
 * row arrays. In game modes 9 and 10 it ignores touches. Otherwise the f() case moves the row's
 * price panel onto its background. The g() case reads the button text to decide the new equipped
 * state, tells MainActivity, and swaps the label, frame and equip background. It then lifts the
 * panel 3 and recentres the text.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class EquipButton extends BoundarySprite{

	final LevelItemScene screen;
	/**
	 * Shared index into rowPricePanels, rowPriceBgs, rowButtonTexts, rowItemIds, rowItemTypes,
	 * rowEquipBgs and rowBackgrounds, so it must be in range for all of them.
	 */
	private final int index;

	EquipButton(LevelItemScene lis, final float pX, final float pY, org.andengine.opengl.c.c.b pTextureRegion, 
			org.andengine.opengl.d.e pVertexBufferObjectManager, int index){
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.screen = lis;
		this.index = index;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Modes 9 and 10 take the touch with no effect, so no row can be toggled there.
		if (screen.activity.getGameMode()==9||screen.activity.getGameMode()==10){
			return true;
		} else {
			if (pSceneTouchEvent.f()){
				screen.rowPricePanels[index].a(screen.rowPriceBgs[index].a(),screen.rowPriceBgs[index].b());
				screen.rowButtonTexts[index].a(screen.rowPricePanels[index].k()/2f-screen.rowButtonTexts[index].k()/2f, screen.rowPricePanels[index].l()/2f-screen.rowButtonTexts[index].l()/2f+3);
			} else if(pSceneTouchEvent.g()){
				// Toggles between the equipped and the unequipped state
				if (screen.rowButtonTexts[index].f().equals(screen.activity.getString(R.string.BUTTON_EQUIP))){
					// This branch runs when the label read BUTTON_EQUIP. The label text is the
					// only state checked, so it must stay in step with what equipItem was last
					// told.
					screen.activity.equipItem(screen.rowItemIds[index], screen.rowItemTypes[index], true);
					screen.rowButtonTexts[index].a(screen.activity.getString(R.string.BUTTON_REMOVE));
					// Frame 1 of getEquipButtonFrames goes with the remove label, and frame 0 goes
					// with the equip label.
					screen.rowPricePanels[index].p().a(screen.activity.getTimerHelper().getEquipButtonFrames()[1].getFrameX(), screen.activity.getTimerHelper().getEquipButtonFrames()[1].getFrameY());
					// The equip background sits 48 right of the row background. The other branch
					// parks it at x -2000.
					screen.rowEquipBgs[index].a(screen.rowBackgrounds[index].a()+48f, screen.rowBackgrounds[index].b());
				} else {
					screen.activity.equipItem(screen.rowItemIds[index], screen.rowItemTypes[index], false);
					screen.rowButtonTexts[index].a(screen.activity.getString(R.string.BUTTON_EQUIP));
					screen.rowPricePanels[index].p().a(screen.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameX(), screen.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameY());
					screen.rowEquipBgs[index].a(-2000f, 0f);
				}
				screen.rowPricePanels[index].a(screen.rowPriceBgs[index].a(),screen.rowPriceBgs[index].b()-3);
				screen.rowPricePanels[index].s().c(screen.rowPricePanels[index]);
				// The text is recentred after the label change because the two strings can differ
				// in k().
				screen.rowButtonTexts[index].a(screen.rowPricePanels[index].k()/2f-screen.rowButtonTexts[index].k()/2f, screen.rowPricePanels[index].l()/2f-screen.rowButtonTexts[index].l()/2f+3);
			}
			return true;
		}
	}
}
