/*
 * Modal inbox overlay: a dimmer and a panel holding a close toggle, a title, a message counter bar
 * and a VerticalScroller with one 88-unit row per gift message. showMessages tears down the
 * previous rows and rebuilds them. For each message it matches the sender to a friend entry and
 * creates a portrait, badge, two labels, trash icon, accept shadow, AcceptGiftButton, accept label
 * and separator. Touch areas are registered on the WorldSelectScene manager, not on this scene.
 * The per-row arrays are package fields so AcceptGiftButton can change its own row after a press.
 * close() clears the activity's rewards and hands back to the manager.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

import com.dorrinex.scroller.VerticalScroller;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.InboxMessage;
import com.dorrinex.spacedogplus.util.StoreItem;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;
import org.andengine.opengl.c.c.c_2;

public class InboxScene extends a_2{

	private org.andengine.c.b.b[] separators;

	/**
	 * Parallel per-row arrays indexed by message position, all reallocated to the message count by
	 * showMessages. A slot stays null when its sender has no matching friend entry.
	 */
	b_2[] acceptLabels;
	BoundarySprite[] trashIcons, acceptButtons, acceptShadows, badges;

	private BoundarySprite headerIcon;
	private b_2 titleLabel;
	private b_2 counterLabel;
	private b_2[] senderLabels, lifeLabels;
	private org.andengine.c.b.b dimmer, panel;
	/**
	 * Package field: AcceptGiftButton aligns the trash icon against its right edge.
	 */
	org.andengine.c.b.b counterBar;

	private WorldSelectScene manager;
	MainActivity activity;

	private org.andengine.opengl.a.a_2[] fonts;

	BoundarySprite toggleButton, toggleShadow;
	
	VerticalScroller scrollArea;
	private BoundarySprite[] portraits;

	public InboxScene(org.andengine.opengl.a.a_2[] fontTab, WorldSelectScene manager, MainActivity activity) {
		p(true);

		this.manager = manager;
		this.activity = activity;
		this.fonts = fontTab;

		// The dimmer covers the full 800 by 480 at 0.7 alpha. The panel is 700 by 400 from 50, 40,
		// and the controls below are added to the panel.
		dimmer = new org.andengine.c.b.b(0, 0, 800, 480, activity.getVertexBufferObjectManager());
		dimmer.c(0, 0, 0, 0.7f);
		b(dimmer);
		panel = new org.andengine.c.b.b(50, 40, 700, 400, activity.getVertexBufferObjectManager());
		b(panel);

		toggleShadow = new BoundarySprite(0, 1000, activity.getServiceHelper().getInboxCloseRegion(), activity.getVertexBufferObjectManager());
		toggleShadow.c(0, 0, 0, 0.2f);
		// a = panel k() − half its own k() and b = −half its own l(), so the shadow straddles the
		// panel's corner.
		toggleShadow.a(panel.k() - toggleShadow.k()/2f, -toggleShadow.l()/2f);
		panel.b(toggleShadow);
		toggleButton = new InboxToggleButton(this, 0, 1000, activity.getServiceHelper().getInboxCloseRegion(), activity.getVertexBufferObjectManager());
		toggleButton.a(toggleShadow.a(), toggleShadow.b()-3);
		manager.a((org.andengine.c.c.d) toggleButton);
		panel.b(toggleButton);

		headerIcon = new BoundarySprite(0, 1000, activity.getServiceHelper().getInboxIconRegion(), activity.getVertexBufferObjectManager());
		headerIcon.a(70, -33);
		panel.b(headerIcon);

		titleLabel = new b_2(0, 1000, fontTab[0], activity.getString(R.string.INBOX_TITLE), activity.getVertexBufferObjectManager());
		titleLabel.a(86f/255f, 60f/255f, 117f/255f);
		titleLabel.a(panel.k()/2f - titleLabel.k()/2f, 20);
		panel.b(titleLabel);
		
		counterBar = new org.andengine.c.b.b(30, 75, panel.k()-60f, 35, activity.getVertexBufferObjectManager());
		counterBar.a(205f/255f, 196f/255f, 215f/255f);
		panel.b(counterBar);
		counterLabel = new b_2(counterBar.a()+5, counterBar.b()+5, fontTab[1], "                                              ", activity.getVertexBufferObjectManager());
		counterLabel.a(86f/255f, 60f/255f, 117f/255f);
		panel.b(counterLabel);

		scrollArea = new VerticalScroller(30, 155, 640, 273, manager, activity, activity.getScale());

		scrollArea.setTrackBounds(205f/255f, 196f/255f, 215f/255f, 1);
		scrollArea.setThumbBounds(86f/255f, 60f/255f, 117f/255f, 1);
		// Scrolling stays off until showMessages gets more than three messages.
		scrollArea.setScrollEnabled(false);
		scrollArea.setChildrenAlpha(true);
		panel.b(scrollArea);
		// Track and thumb are shifted by +92 and +155 after the scroller is added; the thumb is
		// then set to the track's a() and b().
		scrollArea.getTrack().a(scrollArea.getTrack().a()+92, scrollArea.getTrack().b()+155);
		scrollArea.getThumb().a(scrollArea.getTrack().a(), scrollArea.getTrack().b());
	}

	// Returns the friend with the given id, or null if none matches.
	private StoreItem findEntry(int id) {
		// Linear scan compares getPrice() with id and stops at a match or at the last index; the
		// check after the loop decides the result. With prices 5, 7, 9, id 7 stops at i=1 and
		// returns that entry, while id 4 runs to i=2, where 9≠4 gives null.
		int i = 0;
		while(i<activity.getFriendEntries().length-1 && activity.getFriendEntries()[i].getPrice()!=id){
			i++;
		}
		return activity.getFriendEntries()[i].getPrice()==id ? activity.getFriendEntries()[i] : null;
	}

	public void showMessages(InboxMessage[] messageTabParam){
		try{
			// Teardown: every non-null piece of the old rows gets C() and its slot is nulled, so
			// slots left empty by skipped senders cause no trouble.
			if(acceptButtons!=null){
				for(int i=0; i<acceptButtons.length; i++){

					if(separators[i]!=null)separators[i].C();
					if(acceptButtons[i]!=null)acceptButtons[i].C();
					if(acceptShadows[i]!=null)acceptShadows[i].C();
					if(badges[i]!=null)badges[i].C();
					if(portraits[i]!=null)portraits[i].C();
					if(trashIcons[i]!=null)trashIcons[i].C();
					if(acceptLabels[i]!=null)acceptLabels[i].C();
					if(senderLabels[i]!=null)senderLabels[i].C();
					if(lifeLabels[i]!=null)lifeLabels[i].C();

					separators[i] = null;
					acceptButtons[i] = null;
					acceptShadows[i] = null;
					badges[i] = null;
					if(portraits[i]!=null)portraits[i] = null;
					trashIcons[i] = null;
					acceptLabels[i] = null;
					senderLabels[i] = null;
					lifeLabels[i] = null;
				}
			}

			separators = new org.andengine.c.b.b[messageTabParam.length];
			acceptButtons = new BoundarySprite[messageTabParam.length];
			acceptShadows = new BoundarySprite[messageTabParam.length];
			badges = new BoundarySprite[messageTabParam.length];
			portraits = new BoundarySprite[messageTabParam.length];
			trashIcons = new BoundarySprite[messageTabParam.length];
			acceptLabels = new b_2[messageTabParam.length];
			senderLabels = new b_2[messageTabParam.length];
			lifeLabels = new b_2[messageTabParam.length];
			
			String plural;
			// Exactly one message picks INBOX_COUNTER_SG, and any other count, zero included,
			// picks INBOX_COUNTER_PL; %d becomes the count, e.g. "3".
			if(messageTabParam.length==1){
				plural = activity.getString(R.string.INBOX_COUNTER_SG);
			}else{
				plural = activity.getString(R.string.INBOX_COUNTER_PL);
			}			
			plural = plural.replace("%d", messageTabParam.length+"");
			counterLabel.a(plural);
	
			for(int i=0; i<messageTabParam.length; i++){

				// A sender with no matching entry leaves that row's slots null and its 88-unit
				// band empty.
				StoreItem currentEntry = findEntry(Integer.valueOf(messageTabParam[i].getSenderId()).intValue());

				if(currentEntry!=null){
					c_2 portrait = currentEntry.getTextureRegion();
					boolean withSend = false;

					// withSend turns true when the entry's texture name equals any world name. It
					// picks the button label and decides whether a press also calls
					// setLifeRequest.
					for(int j=0; j<activity.getWorldNames().length; j++){
						if(currentEntry.getTextureName().equals(activity.getWorldNames()[j])) withSend = true;
					}						

					// Without a texture region, the default portrait region is used. Either way
					// the portrait gets h(53, 53) and is placed on the row line scrollArea.b() +
					// i*88, less half its l().
					if(portrait!=null){
						portraits[i] = new BoundarySprite(0, 0, portrait, activity.getVertexBufferObjectManager());
						portraits[i].h(53, 53);
						portraits[i].a(scrollArea.a(), scrollArea.b() + i*88 - portraits[i].l()/2f);
						scrollArea.addItem(portraits[i]);
					}else{
						portraits[i] = new BoundarySprite(0, 0, activity.getServiceHelper().getDefaultPortraitRegion(), activity.getVertexBufferObjectManager());
						portraits[i].h(53, 53);
						portraits[i].a(scrollArea.a(), scrollArea.b() + i*88 - portraits[i].l()/2f);
						scrollArea.addItem(portraits[i]);
					}

					badges[i] = new BoundarySprite(0, 0, activity.getServiceHelper().getLifeTexture(), activity.getVertexBufferObjectManager());
					badges[i].a(portraits[i].a()+portraits[i].k()+10, scrollArea.b() + i*88 - badges[i].l()/2f);
					scrollArea.addItem(badges[i]);

					senderLabels[i] = new b_2(0, 0, fonts[4], currentEntry.getTitle()+" "+currentEntry.getSubtitle(), activity.getVertexBufferObjectManager());
					senderLabels[i].a(86f/255f, 60f/255f, 117f/255f);
					scrollArea.addItem(senderLabels[i]);

					lifeLabels[i] = new b_2(0, 0, fonts[4], activity.getString(R.string.INBOX_NOTIF_LIFE), activity.getVertexBufferObjectManager());
					lifeLabels[i].a(86f/255f, 60f/255f, 117f/255f);
					scrollArea.addItem(lifeLabels[i]);
					// The two labels are stacked with a gap of 5 and the pair is centred on the
					// row line. Sender b = line − (sender l + life l + 5)/2, and life b = sender b
					// + sender l + 5.
					senderLabels[i].a(badges[i].a()+badges[i].k()+10, scrollArea.b() + i*88 - (senderLabels[i].l()+lifeLabels[i].l()+5)/2f);
					lifeLabels[i].a(badges[i].a()+badges[i].k()+10, senderLabels[i].b()+senderLabels[i].l()+5);

					// The trash icon starts at a() −2000 until AcceptGiftButton brings it in on
					// release.
					trashIcons[i] = new BoundarySprite(-2000, 0, activity.getServiceHelper().getDoneRegion(), activity.getVertexBufferObjectManager());
					scrollArea.addItem(trashIcons[i]);

					acceptShadows[i] = new BoundarySprite(0, 0, activity.getServiceHelper().getAcceptButtonRegion(), activity.getVertexBufferObjectManager());
					acceptShadows[i].c(0, 0, 0, 0.3f);
					// The shadow's right edge lines up with the counter bar's. The button sits 3
					// less in b() and is registered with the manager.
					acceptShadows[i].a(counterBar.a()+counterBar.k()-acceptShadows[i].k(), scrollArea.b() + i*88 - acceptShadows[i].l()/2f);
					scrollArea.addItem(acceptShadows[i]);

					acceptButtons[i] = new AcceptGiftButton(this, 0, 1000, activity.getServiceHelper().getAcceptButtonRegion(), 
							activity.getVertexBufferObjectManager(), i, messageTabParam, withSend, currentEntry);
					acceptButtons[i].a(acceptShadows[i].a(), acceptShadows[i].b()-3);
					scrollArea.addItem(acceptButtons[i]);
					manager.a((org.andengine.c.c.d) acceptButtons[i]);

					if(!withSend){
						acceptLabels[i] = new b_2(0, 1000, fonts[3], activity.getString(R.string.INBOX_BUTTON_ACCEPT_AND_SEND), activity.getVertexBufferObjectManager());
					}else{
						acceptLabels[i] = new b_2(0, 1000, fonts[3], activity.getString(R.string.INBOX_BUTTON_ACCEPT), activity.getVertexBufferObjectManager());
					}
					acceptLabels[i].a(acceptButtons[i].a()+acceptButtons[i].k()/2f - acceptLabels[i].k()/2f, 
							acceptButtons[i].b()+acceptButtons[i].l()/2f - acceptLabels[i].l()/2f);
					scrollArea.addItem(acceptLabels[i]);

					// The separator sits 42 past the row line, is 4 tall and is as wide as the
					// scroller view.
					separators[i] = new org.andengine.c.b.b(scrollArea.a(), scrollArea.b() + i*88+42, scrollArea.getViewWidth(), 4, activity.getVertexBufferObjectManager());
					separators[i].a(205f/255f, 196f/255f, 215f/255f);
					scrollArea.addItem(separators[i]);
				}
				
			}
			
			// Content length is the scroller's b() plus 88 per message, so four messages add 352.
			// Scrolling turns on only above three messages.
			scrollArea.setContentLength((int)(scrollArea.b() + messageTabParam.length * 88));
			scrollArea.setScrollEnabled(messageTabParam.length>3);


		}catch(Exception e){
			// Any exception in the rebuild is logged under the DORRINEX tag, and the remaining
			// rows are not built.
			Log.e("DORRINEX", "", e);
		}
	}

	public VerticalScroller getScrollArea(){
		return scrollArea;
	}

	public void close(){
		// Clears the activity's rewards with null, then calls the manager's attachChildren().
		activity.setRewards((InboxMessage[]) null);
		manager.attachChildren();
	}
}
