/*
 * Handles touches on the inbox button of NoMoreGameScene. Both branches place the button from
 * inboxBackground's coordinates and re-centre inboxLabel on it with the constructor's +4 offset.
 * Only the g() branch subtracts 3 from the second coordinate, matching the constructor, and then
 * calls owner.askForLives(). Every touch returns true.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class InboxButton extends BoundarySprite {

	final NoMoreGameScene owner;

	InboxButton(NoMoreGameScene owner, float x, float y, org.andengine.opengl.c.c.b textureregion, org.andengine.opengl.d.e bufferobject) {
		super(x, y, textureregion, bufferobject);
		this.owner = owner;
	}

	@Override
	public boolean a(a_2 touchpoint, float x, float y) {
		
		if(touchpoint.f()) {
			this.owner.inboxButton.a(this.owner.inboxBackground.a(),this.owner.inboxBackground.b());
			this.owner.inboxLabel.a(this.owner.inboxButton.a()+this.owner.inboxButton.k()/2-this.owner.inboxLabel.k()/2,this.owner.inboxButton.b() + this.owner.inboxButton.l()/2-this.owner.inboxLabel.l()/2+4);
			
			
		} else if(touchpoint.g()) {
			this.owner.inboxButton.a(this.owner.inboxBackground.a(),this.owner.inboxBackground.b()-3);
			this.owner.inboxLabel.a(this.owner.inboxButton.a()+this.owner.inboxButton.k()/2-this.owner.inboxLabel.k()/2,this.owner.inboxButton.b() + this.owner.inboxButton.l()/2-this.owner.inboxLabel.l()/2+4);
			this.owner.askForLives();
		}
		return true;
	}
	

}
