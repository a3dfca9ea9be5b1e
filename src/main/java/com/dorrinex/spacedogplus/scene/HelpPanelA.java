package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;

/**
 * Help overlay of the item shop's "buy" step: darkens the screen except the price button of the
 * list's second row slot (y 138), where showHelp scrolls the item to buy.
 */
public class HelpPanelA extends a_2 {

	public HelpPanelA(MainActivity activity) {
		this.p(true);

		BoundarySprite priceButton = new BoundarySprite(0, 1000, activity.getServiceHelper().getPriceButtonRegion(), activity.getVertexBufferObjectManager());
		// Where LevelItemScene puts a row's price button: 10 in from the row's right edge (757),
		// centred on the row's top half (138 + 29), lifted 3 above its shadow.
		priceButton.a(757 - 10 - priceButton.k(), 138 + 29 - priceButton.l() / 2 - 3);
		this.b(priceButton);

		HelpPanelB.darkenAround(this, priceButton, activity);

		this.a(0, 1000);
	}
}
