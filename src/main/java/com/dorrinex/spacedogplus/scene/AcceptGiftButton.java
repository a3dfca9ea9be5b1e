/*
 * Touch handler for one accept button in an inbox row. It works on the owning InboxScene's per-row
 * arrays at the index it was built with. On f() the button takes its shadow's a() and b(). On g()
 * it is set 3 less in b(), the reward is applied and the message validated, the row's accept
 * controls are sent to -2000, and its trash icon is brought in. The message array, the withSend
 * flag and the store entry are fixed when InboxScene.showMessages builds the row.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.InboxMessage;
import com.dorrinex.spacedogplus.util.StoreItem;

import org.andengine.input.a.a_2;

class AcceptGiftButton extends BoundarySprite{
	
	/**
	 * Owning scene; its acceptButtons, acceptShadows, acceptLabels, badges and trashIcons arrays
	 * are read at this button's index.
	 */
	final InboxScene scene;
	private final int index;
	private final InboxMessage[] messages;
	private final Boolean withSend;
	private final StoreItem entry;

	AcceptGiftButton(InboxScene scene, float father0, float father1, org.andengine.opengl.c.c.b father2,
			org.andengine.opengl.d.e father3, int index, InboxMessage[] messages, Boolean withSend, StoreItem entry) {
		super(father0, father1, father2, father3);
		this.scene = scene;
		this.index = index;
		this.messages = messages;
		this.withSend = withSend;
		this.entry = entry;
	}

	@Override
	public boolean a(a_2 father0, float father1, float father2) {
		
		if(father0.f()){
			scene.acceptButtons[index].a(scene.acceptShadows[index].a(), scene.acceptShadows[index].b());
			// Label a = button a + half the button's k() − half the label's k(); e.g. a=100, k=120
			// and label k=40 give 140. b() and l() are combined the same way.
			scene.acceptLabels[index].a(scene.acceptButtons[index].a()+scene.acceptButtons[index].k()/2f - scene.acceptLabels[index].k()/2f, 
					scene.acceptButtons[index].b()+scene.acceptButtons[index].l()/2f - scene.acceptLabels[index].l()/2f);
		}else if(father0.g()){
			scene.acceptButtons[index].a(scene.acceptShadows[index].a(), scene.acceptShadows[index].b()-3);
			scene.acceptLabels[index].a(scene.acceptButtons[index].a()+scene.acceptButtons[index].k()/2f - scene.acceptLabels[index].k()/2f, 
					scene.acceptButtons[index].b()+scene.acceptButtons[index].l()/2f - scene.acceptLabels[index].l()/2f);
			
			scene.activity.setLives(scene.activity.getRankCount()+1);
			scene.activity.getGameStats().validateInbox(messages[index].getRequestId());
			scene.badges[index].p().a(scene.activity.getTimerHelper().getLifeSprites()[1].getFrameX(), scene.activity.getTimerHelper().getLifeSprites()[1].getFrameY());
			scene.badges[index].s().c(scene.badges[index]);
			
			// Passing -2000 as a() sets the shadow, button and label aside. The trash icon takes
			// their place on the row line scrollArea.b() + index*88.
			scene.acceptShadows[index].a(-2000, 0);
			scene.acceptButtons[index].a(-2000, 0);
			scene.acceptLabels[index].a(-2000, 0);
			scene.trashIcons[index].a(scene.counterBar.a()+scene.counterBar.k()-scene.acceptShadows[index].k()/2f-scene.trashIcons[index].k()/2f, 
					scene.scrollArea.b() + index*88 - scene.trashIcons[index].l()/2f);
		
			if(!withSend){
				scene.activity.getGameStats().setLifeRequest(entry.getTextureName());
				scene.activity.getGameStats().setLifeRequest(entry.getPrice(), "life");
			}
		}

		return true;
	}
}
