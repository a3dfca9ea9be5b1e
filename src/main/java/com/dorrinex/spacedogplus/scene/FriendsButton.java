/*
 * Moves the friends button and its four-item row (countLabel, countIcon, equalsLabel and
 * totalIcon) on each touch branch. The f() branch places the button at friendsBackground's
 * coordinates. The g() branch uses 3 less on the second coordinate, as the scene constructor does,
 * and then calls the activity's buyTime. The row formulas copy the constructor's, so a layout
 * change must be made in all three places.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class FriendsButton extends BoundarySprite {

	final NoMoreGameScene owner;

	FriendsButton(NoMoreGameScene owner, float x, float y, org.andengine.opengl.c.c.b textureregion, org.andengine.opengl.d.e bufferobject) {
		super(x, y, textureregion, bufferobject);
		this.owner = owner;
	}

	@Override
	public boolean a(a_2 touchpoint, float x, float y) {
		
		if(touchpoint.f()) {
			this.owner.friendsButton.a(this.owner.friendsBackground.a(),this.owner.friendsBackground.b());
			
			// The row is centred on the button. The four k() values plus 9, for the three 3-unit
			// gaps, are halved and taken from the button's midpoint, e.g. 100 + 120/2 - (71+9)/2 =
			// 120. Each later item then starts 3 past the previous one's a() plus k().
			this.owner.countLabel.a(owner.friendsButton.a()+owner.friendsButton.k()/2-(owner.countLabel.k()+owner.countIcon.k()+owner.equalsLabel.k()+owner.totalIcon.k()+9)/2, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.countLabel.l()/2+4);
			this.owner.countIcon.a(owner.countLabel.a()+owner.countLabel.k()+3, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.countIcon.l()/2+4);
			this.owner.equalsLabel.a(owner.countIcon.a()+owner.countIcon.k()+3, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.equalsLabel.l()/2+4);
			this.owner.totalIcon.a(owner.equalsLabel.a()+owner.equalsLabel.k()+3, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.totalIcon.l()/2+4);
			
			
		} else if(touchpoint.g()) {
			this.owner.friendsButton.a(this.owner.friendsBackground.a(),this.owner.friendsBackground.b()-3);
			this.owner.countLabel.a(owner.friendsButton.a()+owner.friendsButton.k()/2-(owner.countLabel.k()+owner.countIcon.k()+owner.equalsLabel.k()+owner.totalIcon.k()+9)/2, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.countLabel.l()/2+4);
			this.owner.countIcon.a(owner.countLabel.a()+owner.countLabel.k()+3, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.countIcon.l()/2+4);
			this.owner.equalsLabel.a(owner.countIcon.a()+owner.countIcon.k()+3, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.equalsLabel.l()/2+4);
			this.owner.totalIcon.a(owner.equalsLabel.a()+owner.equalsLabel.k()+3, owner.friendsButton.b()+owner.friendsButton.l()/2-owner.totalIcon.l()/2+4);
			
			this.owner.activity.buyTime();
		}
		return true;
	}
	

}
