/*
 * A two-tab pack store built inside a VerticalScroller, with one tab filled from
 * activity.getPacksX() and the other from activity.getPacksY(). The constructor creates every
 * sprite and text once, adding row content to storeMenu and the fixed bars, tabs, close button and
 * title to the scene with b(...). After that, showCreditsTab and showBonesTab only rewrite strings
 * and move the same objects: an element a layout does not need goes to (2000, 0), (-2000, 0) or
 * (0, 1000). Each show call reads state set beforehand (hasBonesData, activity.isGameOver(),
 * activity.isAmazonVersion()), so those setters must run before the show call that should use
 * them.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.scroller.VerticalScroller;
import com.dorrinex.text.wrap.WrappedText;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.ItemsModel;
import com.google.analytics.tracking.android.GAServiceManager;

import java.util.ArrayList;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

public class CreditsScene2 extends org.andengine.b.a.a.a implements ItemsModel {

	int currentTab = 0;
	boolean showingBones = false;

	boolean promoActive = false;

	/**
	 * Set only through setHasBonesData and read by both show methods. When true, prices are
	 * written onto the buy buttons; when false, each button gets its knob sprite instead.
	 */
	boolean hasBonesData = false;
	/**
	 * Set to true by showCreditsTab and to false by showBonesTab, together with creditsSelected.
	 */
	boolean creditsTabActive = true;
	boolean creditsSelected = false;

	final MainActivity activity;

	private ArrayList<BoundarySprite> pendingItems;

	/**
	 * The buy buttons, each a different button class given this scene. Slots 0 to 4 sit in rows 0
	 * to 4. Slot 5 moves between rows 5, 7 and 8 depending on tab and mode. Slot 6 is never
	 * filled.
	 */
	BoundarySprite[] sliders;
	/**
	 * One dark copy per buy button. Each slider is placed at its back's a() and b() minus 3, so
	 * moving a slider means moving its back first and then recomputing the slider from it.
	 */
	BoundarySprite[] sliderBacks;
	/**
	 * Sixteen credit icons arranged as a staircase over rows 0 to 4. The credits tab places them
	 * and the bones tab sends all of them to (2000, 0).
	 */
	private BoundarySprite[] rowBadges;
	/**
	 * Sixteen bone icons, the counterpart of rowBadges for the bones tab. They stay where they
	 * were created until showBonesTab places them.
	 */
	private BoundarySprite[] rowBadgesAlt;

	/**
	 * Each knob is placed at the midpoint of its slider plus 3. A slider shows either its knob or
	 * its sliderTexts entry, and whichever one is not used is moved to (0, 1000) or (2000, 0).
	 */
	BoundarySprite[] sliderKnobs;

	/**
	 * Price labels for the six sliders, filled only when prices are available.
	 */
	b_2[] sliderTexts;
	private b_2[] priceTexts;
	private b_2[] discountTexts;
	private BoundarySprite tabHighlightOne;
	private BoundarySprite tabHighlightTwo;
	private BoundarySprite tabHighlightThree;
	BoundarySprite creditsBarBg;
	BoundarySprite creditsBar;
	b_2 creditsCountText;
	BoundarySprite bonesBarBg;
	BoundarySprite bonesBar;
	b_2 bonesCountText;
	BoundarySprite closeButtonBg;
	BoundarySprite closeButton;

	private VerticalScroller storeMenu;

	private b_2 titleText;

	/**
	 * Nine stacked row strips inside storeMenu. Every row element below derives its position from
	 * one of these.
	 */
	org.andengine.c.b.b[] rowBackgrounds;
	private org.andengine.c.b.b[] rowButtons;
	private org.andengine.c.b.b doublerButton;
	private b_2 doublerText;
	private BoundarySprite doublerIcon;
	BoundarySprite videoBg;
	BoundarySprite videoIcon;
	BoundarySprite videoIconHalo;
	b_2 balanceText;
	private WrappedText watchDescription;
	b_2 watchText;
	private b_2 lookVideoText;
	private BoundarySprite lookVideoIcon;
	private BoundarySprite sideIcon;
	private BoundarySprite noAdsBg;
	private b_2 noAdsText;
	BoundarySprite freeBg;
	BoundarySprite freeButton;
	b_2 freeText;
	BoundarySprite watchBg;
	BoundarySprite watchButton;
	BoundarySprite watchBadge;

	/**
	 * Requires fonts to have at least six entries (indices 1, 3 and 5 are read) and
	 * activity.getPacksX() to have at least six entries, because pack amounts and discounts are
	 * read here. No row content is final until showCreditsTab or showBonesTab repositions it.
	 */
	public CreditsScene2(a_2[] fonts, MainActivity mainActivity) {
		p(true);

		this.activity = mainActivity;

		pendingItems = new ArrayList<BoundarySprite>();

		sliders = new BoundarySprite[7];
		sliderBacks = new BoundarySprite[7];
		rowBadges = new BoundarySprite[16];
		rowBadgesAlt = new BoundarySprite[16];
		sliderKnobs = new BoundarySprite[6];
		sliderTexts = new b_2[6];
		priceTexts = new b_2[6];
		discountTexts = new b_2[6];

		// The knobs and labels are only created here. Their positions are set later, in the slider
		// blocks and in the loop at the end of the constructor.
		for (int i = 0; i < 6; i++) {
			sliderKnobs[i] = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getButtonIconRegion(), mainActivity.getVertexBufferObjectManager());
			sliderTexts[i] = new b_2(0, 0, fonts[3], "                         ", mainActivity.getVertexBufferObjectManager());
		}
		this.tabHighlightOne = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getTabOneRegion(), mainActivity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) tabHighlightOne);
		this.tabHighlightTwo = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getTabTwoRegion(), mainActivity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) tabHighlightTwo);
		this.tabHighlightThree = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getTabThreeRegion(), mainActivity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) tabHighlightThree);

		// Darkened copy drawn 3px below the button as a shadow
		this.creditsBarBg = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getCreditsBarRegion(), mainActivity.getVertexBufferObjectManager());
		creditsBarBg.c(0, 0, 0, 0.2f);
		creditsBarBg.a(510.0f, 9.0f);
		b((org.andengine.c.c_2) creditsBarBg);
		// The button is placed 3 above its shadow copy, taking the a() of creditsBarBg and its b()
		// minus 3. The same offset is repeated every time a show method moves it.
		this.creditsBar = new InfoButton(this, 0, 1000, mainActivity.getServiceHelper().getCreditsBarRegion().j(), mainActivity.getVertexBufferObjectManager());

		creditsBar.a(creditsBarBg.a(), creditsBarBg.b() - 3);
		a((org.andengine.c.c.d) creditsBar);
		b((org.andengine.c.c_2) creditsBar);

		this.creditsCountText = new b_2(0, 0, fonts[3], "                  ", mainActivity.getVertexBufferObjectManager());

		// Each component is divided by 255 to bring the 0–255 values into the 0–1 range that the
		// call takes, e.g. 219/255 ≈ 0.859.
		creditsCountText.a(219.0f / 255.0f, 5.0f / 255.0f, 8.0f / 255.0f);

		// Right-align this text inside creditsBar, centered vertically
		creditsCountText.a((creditsBar.a() + creditsBar.k() - 39) - creditsCountText.k() - 4, creditsBar.b() + creditsBar.l()/2 - creditsCountText.l()/2+2);
		b((org.andengine.c.c_2) creditsCountText);

		this.bonesBarBg = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBonesBarRegion(), mainActivity.getVertexBufferObjectManager());
		bonesBarBg.c(0, 0, 0, 0.2f);
		// The bones bar shadow lines up with creditsBar: its a() is creditsBar's a() + k() minus
		// its own k(), and its b() is 3 below creditsBar's b() + l().
		bonesBarBg.a(creditsBar.a() + creditsBar.k() - bonesBarBg.k(), (creditsBar.b() + creditsBar.l()) + 3);
		b((org.andengine.c.c_2) bonesBarBg);

		this.bonesBar = new ActionButton(this, 0, 1000, mainActivity.getServiceHelper().getBonesBarRegion().j(), mainActivity.getVertexBufferObjectManager());
		// Same 3-unit lift as creditsBar, so the bone button sits over its shadow copy.
		bonesBar.a(bonesBarBg.a(), bonesBarBg.b() - 3);
		a((org.andengine.c.c.d) bonesBar);
		b((org.andengine.c.c_2) bonesBar);

		this.bonesCountText = new b_2(0, 0, fonts[3], "                  ", mainActivity.getVertexBufferObjectManager());
		bonesCountText.a(99.0f/255.0f, 60.0f/255.0f, 123.0f/255.0f);
		// Same formula as the credits count, so setCreditsCount must recompute it whenever the
		// string, and therefore k(), changes.
		bonesCountText.a((bonesBar.a() + bonesBar.k() - 39) - bonesCountText.k() - 4, bonesBar.b() + bonesBar.l()/2 - bonesCountText.l()/2+2);
		b((org.andengine.c.c_2) bonesCountText);

		this.closeButtonBg = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getCloseButtonRegion(), mainActivity.getVertexBufferObjectManager());
		closeButtonBg.c(0, 0, 0, 0.2f);
		closeButtonBg.a(757-closeButtonBg.k(), 42-closeButtonBg.l()/2);
		b((org.andengine.c.c_2) closeButtonBg);

		this.closeButton = new MenuButton(this, 724-mainActivity.getServiceHelper().getCloseButtonRegion().c()/2, 63-mainActivity.getServiceHelper().getCloseButtonRegion().d()/2, mainActivity.getServiceHelper().getCloseButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		// This placement from closeButtonBg replaces the coordinates given to the constructor, so
		// the final spot follows closeButtonBg.
		closeButton.a(closeButtonBg.a(), closeButtonBg.b() - 3);
		a((org.andengine.c.c.d) closeButton);
		b((org.andengine.c.c_2) closeButton);

		// Everything later passed to storeMenu.addItem belongs to the scroller. The scroller
		// starts at a() 43, b() 80 and measures 714 by 349.
		this.storeMenu = new VerticalScroller(43, 80, 714, 349, this, mainActivity, mainActivity.getScale());
		storeMenu.setTrackBounds(0, 0, 0, 1.0f);
		storeMenu.setThumbBounds(1.0f, 130.0f / 255.0f, 11.0f/255.0f, 1.0f);
		a((org.andengine.c.c.c_2) storeMenu);
		b(storeMenu);

		this.titleText = new b_2(0, 0, fonts[1], "                                                                         ", mainActivity.getVertexBufferObjectManager());

		titleText.a(mainActivity.getString(R.string.CREDITS_STORE_TITLE_FROM_IN_GAME_SCREEN_CREDITS_BUTTON));
		// The title is placed above the scroller: storeMenu's b() minus the title's l() minus 20.
		// showCreditsTab and showBonesTab recompute this after swapping the string, because l()
		// can change.
		titleText.a(storeMenu.a(), storeMenu.b() - titleText.l() - 20);
		b((org.andengine.c.c_2) titleText);

		// Rows are 58 apart, starting at storeMenu.b(), so row 5 begins at b() + 290. Nine rows
		// come to 522, which matches the content length showCreditsTab uses in its default case.
		final int rowsCount = 9;
		rowBackgrounds = new org.andengine.c.b.b[rowsCount];
		for (int i = 0; i < rowBackgrounds.length; i++) {
			rowBackgrounds[i] = new org.andengine.c.b.b(storeMenu.a(), storeMenu.b() + i * 58, 714, 58f, mainActivity.getVertexBufferObjectManager());
			// Only even rows (0, 2, 4, 6, 8) get this tint, which gives alternating strips.
			if(i % 2 == 0) {
				rowBackgrounds[i].a(214f/255f, 213f/255f, 226f/255f);
			}

			storeMenu.addItem(rowBackgrounds[i]);
		}

		// One 120 by 38 button per row 0 to 5. With a 58-tall row, the midpoint formula puts each
		// button at row b() + 29 − 19 = row b() + 10.
		rowButtons = new org.andengine.c.b.b[6];
		for (int i = 0; i < rowButtons.length; i++) {
			rowButtons[i] = new org.andengine.c.b.b(0, 1000, 120, 38, mainActivity.getVertexBufferObjectManager());
			rowButtons[i].a(rowBackgrounds[i].a() + 10, rowBackgrounds[i].b()
					+ rowBackgrounds[i].l() / 2 - rowButtons[i].l() / 2);
			rowButtons[i].a(74.0f/255.0f, 48.0f/255.0f, 96.0f/255.0f);
			storeMenu.addItem(rowButtons[i]);
		}

		// Row 6 holds the doubler button at the same left offset and midpoint as rowButtons.
		this.doublerButton = new org.andengine.c.b.b(0, 1000, 120, 38, mainActivity.getVertexBufferObjectManager());
		this.doublerButton.a(rowBackgrounds[6].a() + 10, rowBackgrounds[6].b() + rowBackgrounds[6].l()/2 - doublerButton.l()/2);

		doublerButton.a(255.0f/255f, 121.0f/255f, 0);

		storeMenu.addItem(doublerButton);
		this.doublerText = new b_2(0, 1000, fonts[3], activity.getString(R.string.CREDITS_DOUBLER), mainActivity.getVertexBufferObjectManager());
		// The text is centred on a() + 47 of the button rather than on its middle; the 47 leaves
		// room for doublerIcon, which sits at the button's right end minus 25.
		doublerText.a(doublerButton.a() + 47 - doublerText.k()/2, doublerButton.b() + doublerButton.l()/2 - doublerText.l()/2);
		storeMenu.addItem(doublerText);

		// Little doubler icon
		this.doublerIcon = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getDoublerIconRegion(), mainActivity.getVertexBufferObjectManager());
		doublerIcon.a(doublerButton.a() + doublerButton.k() - 25, rowBackgrounds[6].b() + rowBackgrounds[6].l()/2 - doublerIcon.l()/2-0.5f);
		storeMenu.addItem(doublerIcon);

		videoBg = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		videoBg.c(0, 0, 0, 0.2f);
		// Formula shared by every buy-button back: row a() + k() minus the buy region's c() minus
		// 10, with the row midpoint minus half the region's d().
		videoBg.a(rowBackgrounds[6].a() + rowBackgrounds[6].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[6].b() + rowBackgrounds[6].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);
		storeMenu.addItem(videoBg);

		// videoIcon is registered with a(...) and added to storeMenu, like every other clickable
		// row element.
		videoIcon = new ShareButton4(this, 0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		videoIcon.a(videoBg.a(), videoBg.b() - 3);
		a((org.andengine.c.c.d) videoIcon);
		storeMenu.addItem(videoIcon);

		
		// The halo is placed at the midpoint of videoIcon plus 3. It is shown only when no prices
		// are written; otherwise balanceText takes that place.
		this.videoIconHalo = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getButtonIconRegion(), mainActivity.getVertexBufferObjectManager());
		videoIconHalo.a((videoIcon.a()+videoIcon.k()/2) - videoIconHalo.k()/2, (videoIcon.b()+videoIcon.l()/2) - videoIconHalo.l()/2 +3);
		storeMenu.addItem(videoIconHalo);

		// Created at (0, 0) and not placed here. Only showCreditsTab gives it text
		// (activity.getNewPack().getPrice()) and a spot on videoIcon.
		this.balanceText = new b_2(0, 0, fonts[3], "                         ", mainActivity.getVertexBufferObjectManager());
		
		storeMenu.addItem(balanceText);

		// Placed after the badge staircase, because its position is derived from rowBadges[15].
		this.sideIcon = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getSideIconRegion(), mainActivity.getVertexBufferObjectManager());
		storeMenu.addItem(sideIcon);

		// Staircase of credit icons. Indices 0–4 give one icon per row 0–4; 5–8 add a second
		// column in rows 0–3; 9–11 a third in rows 0–2; 12–13 a fourth in rows 0–1; 14 a fifth in
		// row 0. Rows 0 to 4 therefore carry 6, 4, 3, 2 and 1 icons, counting index 15 below.
		for (int i = 0; i < 5; i++) {
			rowBadges[i] = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getCreditIconRegion(), mainActivity.getVertexBufferObjectManager());
			rowBadges[i].a(rowButtons[0].a() + rowButtons[0].k() - 25, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
			storeMenu.addItem(rowBadges[i]);
		}
		// Each new column starts from the previous column's first icon a() plus half its k() minus
		// 10, so columns overlap. With a k() of 40, every step would be 10.
		for (int i = 0; i < 4; i++) {
			rowBadges[i + 5] = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getCreditIconRegion(), mainActivity.getVertexBufferObjectManager());
			// The l() of rowBadges[i] is used instead of rowBadges[i + 5]. All badges share one
			// region, so the result is the same.
			rowBadges[i + 5].a(rowBadges[0].a() + rowBadges[0].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
			storeMenu.addItem(rowBadges[i + 5]);
		}
		for (int i = 0; i < 3; i++) {
			rowBadges[i + 9] = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getCreditIconRegion(), mainActivity.getVertexBufferObjectManager());
			rowBadges[i + 9].a(rowBadges[5].a() + rowBadges[5].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
			storeMenu.addItem(rowBadges[i + 9]);
		}
		for (int i = 0; i < 2; i++) {
			rowBadges[i + 12] = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getCreditIconRegion(), mainActivity.getVertexBufferObjectManager());
			rowBadges[i + 12].a(rowBadges[9].a() + rowBadges[9].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
			storeMenu.addItem(rowBadges[i + 12]);
		}
		for (int i = 0; i < 1; i++) {
			rowBadges[i + 14] = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getCreditIconRegion(), mainActivity.getVertexBufferObjectManager());
			rowBadges[i + 14].a(rowBadges[12].a() + rowBadges[12].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
			storeMenu.addItem(rowBadges[i + 14]);
		}
		// The sixth and last icon of row 0, following index 14 in the same way.
		rowBadges[15] = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getCreditIconRegion(), mainActivity.getVertexBufferObjectManager());
		rowBadges[15].a(rowBadges[14].a() + rowBadges[14].k()/2 - 10, rowBackgrounds[0].b() + rowBackgrounds[0].l()/2 - rowBadges[0].l()/2);
		storeMenu.addItem(rowBadges[15]);
                
                // Filled from index 15 down to 0 and left at (0, 0). Only showBonesTab places
                // them.
                for (int i = rowBadgesAlt.length-1; i >= 0; i--) {
			rowBadgesAlt[i] = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBoneIconRegion(), mainActivity.getVertexBufferObjectManager());
			storeMenu.addItem(rowBadgesAlt[i]);
		}

		// Sits just after the last icon of row 0: rowBadges[15] a() + k() − 15.
		sideIcon.a(rowBadges[15].a() + rowBadges[15].k() - 15, rowBackgrounds[0].b() + rowBackgrounds[0].l()/2 - sideIcon.l()/2);

		// The initial amounts come from packs 0–5. showCreditsTab replaces rows 0–4 with packs
		// 3–7, so these strings are only seen if no show method has run yet.
		this.priceTexts[0] = new b_2(0, 0, fonts[3], "            " + activity.getPacksX()[0].getAmount(), mainActivity.getVertexBufferObjectManager());
		storeMenu.addItem(priceTexts[0]);
		this.priceTexts[1] = new b_2(0, 0, fonts[3], "            " + activity.getPacksX()[1].getAmount(), mainActivity.getVertexBufferObjectManager());
		storeMenu.addItem(priceTexts[1]);
		this.priceTexts[2] = new b_2(0, 0, fonts[3], "            " + activity.getPacksX()[2].getAmount(), mainActivity.getVertexBufferObjectManager());
		storeMenu.addItem(priceTexts[2]);
		this.priceTexts[3] = new b_2(0, 0, fonts[3], "            " + activity.getPacksX()[3].getAmount(), mainActivity.getVertexBufferObjectManager());
		storeMenu.addItem(priceTexts[3]);
		this.priceTexts[4] = new b_2(0, 0, fonts[3], "            " + activity.getPacksX()[4].getAmount(), mainActivity.getVertexBufferObjectManager());
		storeMenu.addItem(priceTexts[4]);
		this.priceTexts[5] = new b_2(0, 0, fonts[3], "            " + activity.getPacksX()[5].getAmount(), mainActivity.getVertexBufferObjectManager());
		storeMenu.addItem(priceTexts[5]);

		// Amount labels are placed at the row button's a() + 50 minus half their own k(), plus 3
		// below the midpoint.
		for (int i = 0; i < 5; i++) {
			// Only rows 0 to 4 are placed here; priceTexts[5] is put in a row only by the game-over
			// branches of the tab methods. rowButtons[2] stands in for every row, since all row
			// buttons are 38 high.
			this.priceTexts[i].a((rowButtons[i].a() + 50 - priceTexts[i].k()/2), rowButtons[i].b() + rowButtons[2].l()/2 - priceTexts[i].l()/2+3);
		}

		// Each of the six blocks below follows one pattern: dark back placed by the buy-button
		// formula, slider lifted 3 above it, knob at the slider's midpoint plus 3, and label added
		// unplaced.
		sliderBacks[0] = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		sliderBacks[0].c(0, 0, 0, 0.2f);
		sliderBacks[0].a(rowBackgrounds[0].a() + rowBackgrounds[0].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[0].b() + rowBackgrounds[0].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);
		storeMenu.addItem(sliderBacks[0]);
		sliders[0] = new ItemButton(this, sliderBacks[0].a(), sliderBacks[0].b() - 3, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		a((org.andengine.c.c.d) sliders[0]);
		storeMenu.addItem(sliders[0]);
		sliderKnobs[0].a((sliders[0].a()+sliders[0].k()/2) - sliderKnobs[0].k()/2, (sliders[0].b()+sliders[0].l()/2) - sliderKnobs[0].l()/2+3);
		storeMenu.addItem(sliderKnobs[0]);
		storeMenu.addItem(sliderTexts[0]);

		sliderBacks[1] = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		sliderBacks[1].c(0, 0, 0, 0.2f);
		sliderBacks[1].a(rowBackgrounds[1].a() + rowBackgrounds[1].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[1].b() + rowBackgrounds[1].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);
		storeMenu.addItem(sliderBacks[1]);
		sliders[1] = new SecondItemButton(this, sliderBacks[1].a(), sliderBacks[1].b() - 3, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		a((org.andengine.c.c.d) sliders[1]);
		storeMenu.addItem(sliders[1]);
		sliderKnobs[1].a((sliders[1].a()+sliders[1].k()/2) - sliderKnobs[1].k()/2, (sliders[1].b()+sliders[1].l()/2) - sliderKnobs[1].l()/2+3);
		storeMenu.addItem(sliderKnobs[1]);
		storeMenu.addItem(sliderTexts[1]);

		sliderBacks[2] = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		sliderBacks[2].c(0, 0, 0, 0.2f);
		sliderBacks[2].a(rowBackgrounds[2].a() + rowBackgrounds[2].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[2].b() + rowBackgrounds[2].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);
		storeMenu.addItem(sliderBacks[2]);
		sliders[2] = new PurchaseButton(this, sliderBacks[2].a(), sliderBacks[2].b() - 3, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		a((org.andengine.c.c.d) sliders[2]);
		storeMenu.addItem(sliders[2]);
		sliderKnobs[2].a((sliders[2].a()+sliders[2].k()/2) - sliderKnobs[2].k()/2, (sliders[2].b()+sliders[2].l()/2) - sliderKnobs[2].l()/2+3);
		storeMenu.addItem(sliderKnobs[2]);
		storeMenu.addItem(sliderTexts[2]);

		sliderBacks[3] = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		sliderBacks[3].c(0, 0, 0, 0.2f);
		sliderBacks[3].a(rowBackgrounds[3].a() + rowBackgrounds[3].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[3].b() + rowBackgrounds[3].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);
		storeMenu.addItem(sliderBacks[3]);
		sliders[3] = new PackThreeButton(this, sliderBacks[3].a(), sliderBacks[3].b() - 3, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		a((org.andengine.c.c.d) sliders[3]);
		storeMenu.addItem(sliders[3]);
		sliderKnobs[3].a((sliders[3].a()+sliders[3].k()/2) - sliderKnobs[3].k()/2, (sliders[3].b()+sliders[3].l()/2) - sliderKnobs[3].l()/2+3);
		storeMenu.addItem(sliderKnobs[3]);
		storeMenu.addItem(sliderTexts[3]);

		sliderBacks[4] = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		sliderBacks[4].c(0, 0, 0, 0.2f);
		sliderBacks[4].a(rowBackgrounds[4].a() + rowBackgrounds[4].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[4].b() + rowBackgrounds[4].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);
		storeMenu.addItem(sliderBacks[4]);
		sliders[4] = new PackTwoButton(this, sliderBacks[4].a(), sliderBacks[4].b() - 3, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		a((org.andengine.c.c.d) sliders[4]);
		storeMenu.addItem(sliders[4]);
		sliderKnobs[4].a((sliders[4].a()+sliders[4].k()/2) - sliderKnobs[4].k()/2, (sliders[4].b()+sliders[4].l()/2) - sliderKnobs[4].l()/2+3);
		storeMenu.addItem(sliderKnobs[4]);
		storeMenu.addItem(sliderTexts[4]);

		sliderBacks[5] = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		sliderBacks[5].c(0, 0, 0, 0.2f);
		// Slider 5 starts in row 8, not row 5. The show methods later move it to row 5, 7 or 8.
		sliderBacks[5].a(rowBackgrounds[8].a() + rowBackgrounds[8].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[8].b() + rowBackgrounds[8].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);
		storeMenu.addItem(sliderBacks[5]);
		sliders[5] = new ShareOptionButton(this, sliderBacks[5].a(), sliderBacks[5].b() - 3, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager(), mainActivity);
		a((org.andengine.c.c.d) sliders[5]);
		storeMenu.addItem(sliders[5]);
		sliderKnobs[5].a((sliders[5].a()+sliders[5].k()/2) - sliderKnobs[5].k()/2, (sliders[5].b()+sliders[5].l()/2) - sliderKnobs[5].l()/2+3);
		storeMenu.addItem(sliderKnobs[5]);
		storeMenu.addItem(sliderTexts[5]);

		// Discount labels 0–4 read packs 1–5 here. showCreditsTab reads packs 3–7 and showBonesTab
		// reads getPacksY() 0–4, so these values are overwritten on the first show call.
		discountTexts[0] = new b_2(0,1000, fonts[5], "                    " + activity.getPacksX()[1].getDiscount() +"% "+activity.getString(R.string.CREDITS_DISCOUNT), mainActivity.getVertexBufferObjectManager());
		discountTexts[1] = new b_2(0,1000, fonts[5], "                    " + activity.getPacksX()[2].getDiscount() +"% "+activity.getString(R.string.CREDITS_DISCOUNT), mainActivity.getVertexBufferObjectManager());
		discountTexts[2] = new b_2(0,1000, fonts[5], "                    " + activity.getPacksX()[3].getDiscount() +"% "+activity.getString(R.string.CREDITS_DISCOUNT), mainActivity.getVertexBufferObjectManager());
		discountTexts[3] = new b_2(0,1000, fonts[5], "                    " + activity.getPacksX()[4].getDiscount() +"% "+activity.getString(R.string.CREDITS_DISCOUNT), mainActivity.getVertexBufferObjectManager());
		discountTexts[4] = new b_2(0,1000, fonts[5], "                    " + activity.getPacksX()[5].getDiscount() +"% "+activity.getString(R.string.CREDITS_DISCOUNT), mainActivity.getVertexBufferObjectManager());

		// Each label ends 20 before its slider: slider a() minus label k() minus 20. That is why
		// the show methods recompute it after every text change.
		for (int i = 0; i < 5; i++) {
			discountTexts[i].a((sliders[i].a() - discountTexts[i].k()-20),rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - discountTexts[i].l()/2);
			discountTexts[i].a(74.0f/255.0f, 48.0f/255.0f, 96.0f/255.0f);
			storeMenu.addItem(discountTexts[i]);
		}

		// The no-ads button starts in row 8 at the same left offset of 10 as rowButtons. Its text
		// sits 20 further in.
		this.noAdsBg = new NoAdsButton(this, 0, 0, mainActivity.getServiceHelper().getNoAdsRegion(), mainActivity.getVertexBufferObjectManager());
		noAdsBg.a(rowBackgrounds[8].a() + 10, rowBackgrounds[8].b() + rowBackgrounds[8].l()/2 - noAdsBg.l()/2-3);
		a((org.andengine.c.c.d) noAdsBg);
		storeMenu.addItem(noAdsBg);

		this.noAdsText = new b_2(0, 1000, fonts[3], activity.getString(R.string.CREDITS_BUTTON_NOPUB), mainActivity.getVertexBufferObjectManager());
		noAdsText.a(noAdsBg.a() + 20, noAdsBg.b() + noAdsBg.l()/2 - noAdsText.l()/2+5);
		storeMenu.addItem(noAdsText);

		freeBg = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getFreeButtonRegion(), mainActivity.getVertexBufferObjectManager());
		freeBg.k(694);
		freeBg.c(0, 0, 0, 0.2f); 
		// The free button uses the row-7 midpoint on both axes, so it sits in the middle of that
		// row.
		freeBg.a(rowBackgrounds[7].a() + rowBackgrounds[7].k()/2 - freeBg.k()/2, rowBackgrounds[7].b() + rowBackgrounds[7].l()/2 - freeBg.l()/2);

		storeMenu.addItem(freeBg);
		freeButton = new ConnectButton2(this, 0, 1000, mainActivity.getServiceHelper().getFreeButtonRegion(), mainActivity.getVertexBufferObjectManager());
		a((org.andengine.c.c.d) freeButton);
		freeButton.k(694);
		// Same 3-unit lift over its dark copy as the other buttons.
		freeButton.a(freeBg.a(), freeBg.b() - 3);

		storeMenu.addItem(freeButton);
		freeText = new b_2(0, 0, fonts[3], mainActivity.getString(R.string.CREDITS_FREE), mainActivity.getVertexBufferObjectManager());
		freeText.a(freeButton.a()+freeButton.k()/2 - freeText.k()/2, freeButton.b()+freeButton.l()/2 - freeText.l()/2+3);
		storeMenu.addItem(freeText);

		// Row 5 is the watch-video row: dark back and watchButton on the right, watchBadge at the
		// button's left end, description text and the lookVideo label on the left.
		watchBg = new BoundarySprite(0, 0, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		watchBg.c(0, 0, 0, 0.2f);
		watchBg.a(rowBackgrounds[5].a() + rowBackgrounds[5].k() - mainActivity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - mainActivity.getServiceHelper().getBuyButtonRegion().d()/2);

		storeMenu.addItem(watchBg);

		// PlayButton2 receives no activity reference, unlike the sliders.
		watchButton = new PlayButton2(this, watchBg.a(), watchBg.b() - 3, mainActivity.getServiceHelper().getBuyButtonRegion(), mainActivity.getVertexBufferObjectManager());
		a((org.andengine.c.c.d) watchButton);
		storeMenu.addItem(watchButton);

		watchBadge = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getWatchBadgeRegion(), mainActivity.getVertexBufferObjectManager());
		watchBadge.g(0.75f);
		watchBadge.a(watchButton.a() - watchBadge.k()/2 + 4, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - watchBadge.l()/2+3);
		storeMenu.addItem(watchBadge);

		watchDescription = new WrappedText(0, 1000, 30, true, fonts[5], activity.getString(R.string.CREDITS_VIDEOTOWINCREDITS_DESCRIPTION), mainActivity);
		watchDescription.a(74.0f/255.0f, 48.0f/255.0f, 96.0f/255.0f);
		// Positioned relative to its row, to which it is attached
		watchDescription.a(rowBackgrounds[5].k() - watchDescription.getFirstLineWidth() - watchButton.k() - 30, rowBackgrounds[5].l()/2 - watchDescription.getTotalHeight()/2 - 5);
		// Attaching the description to rowBackgrounds[5] instead of storeMenu is why its
		// coordinates above are relative to the row (row k() minus first-line width minus button
		// k() minus 30) and not absolute.
		rowBackgrounds[5].b(watchDescription);

		watchText = new b_2(0, 1000, fonts[3], activity.getString(R.string.BUTTON_WATCH), mainActivity.getVertexBufferObjectManager());
		watchText.a(watchButton.a()+watchButton.k()/2 - watchText.k()/2, watchButton.b()+watchButton.l()/2 - watchText.l()/2+3);
		storeMenu.addItem(watchText);

		// Uses the amount-label formula in rowButtons[5], so it shares that slot with
		// priceTexts[5] when game-over mode puts a pack there.
		this.lookVideoText = new b_2(0,0, fonts[3], "                 ", mainActivity.getVertexBufferObjectManager());
		lookVideoText.a(activity.getString(R.string.GAIN_LOOK_VIDEO));

		lookVideoText.a((rowButtons[5].a() + 50 - lookVideoText.k()/2), rowButtons[5].b() + rowButtons[2].l()/2 - lookVideoText.l()/2+3);
		storeMenu.addItem(lookVideoText);

		// Occupies the icon slot of rowButtons[5], like rowBadges[0..4] do in rows 0–4.
		lookVideoIcon = new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getCreditIconRegion(), mainActivity.getVertexBufferObjectManager());
		lookVideoIcon.a(rowButtons[5].a() + rowButtons[5].k()-25, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - lookVideoIcon.l()/2);

		storeMenu.addItem(lookVideoIcon);

		// The labels were added to storeMenu without a position. They are sent to (0, 1000) until
		// a show method writes prices into them.
		for (int i = 0; i < 6; i++) {
			sliderTexts[i].a(0, 1000);
		}

	}

	/**
	 * Package-private and final. It passes the close action straight to
	 * activity.checkConnectionAndSync().
	 */
	final void onCloseClicked() {
		activity.checkConnectionAndSync();
	}

	/**
	 * The world number picks the value of custom dimension 9. A world other than 1, 2 or 3 leaves
	 * the dimension as it was, and the page view below is still sent.
	 */
	final void onStoreLinkClicked() {
		if (activity.getWorld() == 1) {
			activity.getTracker().setCustomDimension2(9,
					"Park");

		} else if (activity.getWorld() == 2) {
			activity.getTracker().setCustomDimension2(9,

					"Beach");

		} else if (activity.getWorld() == 3) {
			activity.getTracker().setCustomDimension2(9,

					"Winter");

		}
		// dispatch() sends the queued hit right away through the GAServiceManager singleton.
		activity.getTracker().trackPageView("app/play/store/creditsadictiz/clic");
		GAServiceManager.getInstance().dispatch();

	}



	/**
	 * All three highlights are reset to (0, 1000) first, so at most one is at (0, 0) afterwards. A
	 * value other than 1, 2 or 3 leaves all three at (0, 1000).
	 */
	public void selectTab(int newTab) {
		tabHighlightOne.a(0, 1000);
		tabHighlightTwo.a(0, 1000);
		tabHighlightThree.a(0, 1000);

		if (newTab == 1) {
			tabHighlightOne.a(0, 0);
		}
		if (newTab == 2) {
			tabHighlightTwo.a(0, 0);
		}
		if (newTab == 3) {
			tabHighlightThree.a(0, 0);
		}
	}

	public void setPage(int currentTab) {
		this.currentTab = currentTab;
	}

	/**
	 * Only stores the flag; nothing is redrawn until the next showCreditsTab or showBonesTab.
	 */
	public void setHasBonesData(boolean hasBonesData) {
		this.hasBonesData = hasBonesData;
	}

	/**
	 * Writes into creditsCountText, the label beside creditsBar. The label's b() and right-hand
	 * offset depend on its own k() and l(), so the formula is rerun after the string changes;
	 * going from "9" to "1250" moves it back by the extra k().
	 */
	public void setBonesCount(int credits) {
		creditsCountText.a("" + credits);
		creditsCountText.a((creditsBar.a() + creditsBar.k() - 39) - creditsCountText.k() - 4, creditsBar.b()
				+ creditsBar.l()/2 - creditsCountText.l()/2+2);
	}

	public void setShowingBones(boolean showingBones) {
		this.showingBones = showingBones;
	}



	/**
	 * Every element the bones tab moved away is placed again here from its row, so this method
	 * must not depend on a previous layout.
	 */
	public void showCreditsTab() {
		creditsSelected = true;
		// Frame [1] of the credits-bar regions is used here and frame [0] in showBonesTab, while
		// the bones bar uses the opposite indices. The selected tab is therefore the one showing
		// frame 1.
		creditsBar.p().a(activity.getTimerHelper().getCreditsBarRegions()[1].getFrameX(), activity.getTimerHelper().getCreditsBarRegions()[1].getFrameY());
		creditsBar.a(creditsBarBg.a(), creditsBarBg.b() - 3);
		creditsBar.s().c(creditsBar);

		bonesBar.p().a(activity.getTimerHelper().getBonesBarRegions()[0].getFrameX(), activity.getTimerHelper().getBonesBarRegions()[0].getFrameY());
		bonesBar.a(bonesBarBg.a(), bonesBarBg.b() - 3);
		bonesBar.s().c(bonesBar);

		creditsTabActive = true;

		titleText.a(activity.getString(R.string.CREDITS_STORE_TITLE_FROM_IN_GAME_SCREEN_CREDITS_BUTTON));
		titleText.a(storeMenu.a(), storeMenu.b() - titleText.l() - 20);

		// Row i shows pack i + 3 of getPacksX(), so rows 0–4 cover packs 3–7; for example, row 2
		// shows pack 5. getPacksX() must have at least 9 entries, since the game-over branch reads
		// index 8.
		for (int i = 0; i < 5; i++) {
			priceTexts[i].a(""+ activity.getPacksX()[i + 3].getAmount());
			priceTexts[i].a((rowButtons[i].a() + 50 - priceTexts[i].k()/2), rowButtons[i].b()
					+ rowButtons[2].l()/2 - priceTexts[i].l()/2+3);
			// A discount whose string form is "0" hides the label at (0, 1000). Any other value
			// rewrites it and recomputes its offset from the slider, because k() changes with the
			// text.
			if(!String.valueOf(activity.getPacksX()[i + 3].getDiscount()).equals("0")){
				discountTexts[i].a(""+activity.getPacksX()[i + 3].getDiscount() + "% "+activity.getString(R.string.CREDITS_DISCOUNT));
				discountTexts[i].a(sliders[i].a() - discountTexts[i].k()-20, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - discountTexts[i].l()/2);
			}else{
				discountTexts[i].a(""+activity.getPacksX()[i + 3].getDiscount() + "% Discount");
				discountTexts[i].a(0, 1000);
			}

		}

		// Move the bone badges off screen
		for (int i = 0; i < rowBadgesAlt.length; i++) {
			rowBadgesAlt[i].a(2000, 0);
		}

		// Same staircase as the constructor. It is rebuilt in full because showBonesTab sent all
		// sixteen credit icons to (2000, 0).
		for (int i = 0; i < 5; i++) {
                        rowBadges[i].a(rowButtons[0].a() + rowButtons[0].k() - 25, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
		}
		for (int i = 0; i < 4; i++) {
			rowBadges[i + 5].a(rowBadges[0].a() + rowBadges[0].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
		}
		for (int i = 0; i < 3; i++) {
			rowBadges[i + 9].a(rowBadges[5].a() + rowBadges[5].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
		}
		for (int i = 0; i < 2; i++) {
			rowBadges[i + 12].a(rowBadges[9].a() + rowBadges[9].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
		}
		for (int i = 0; i < 1; i++) {
			rowBadges[i + 14].a(rowBadges[12].a() + rowBadges[12].k()/2 - 10, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadges[i].l()/2);
		}
		rowBadges[15].a(rowBadges[14].a() + rowBadges[14].k()/2 - 10, rowBackgrounds[0].b() + rowBackgrounds[0].l()/2 - rowBadges[0].l()/2);


		sideIcon.a(rowBadges[15].a() + rowBadges[15].k() - 15, rowBackgrounds[0].b() + rowBackgrounds[0].l()/2 - sideIcon.l()/2);
		// The row-5 watch elements are placed again from rowBackgrounds[5] because showBonesTab
		// moved them. The game-over branch below may move some of them again, so this must come
		// first.
		rowButtons[5].a(rowBackgrounds[5].a() + 10, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - rowButtons[5].l()/2);
		watchBg.a(rowBackgrounds[5].a() + rowBackgrounds[5].k() - activity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - activity.getServiceHelper().getBuyButtonRegion().d()/2);

		watchButton.a(watchBg.a(), watchBg.b() - 3);
		watchBadge.a(watchButton.a() - watchBadge.k()/2 + 4, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - watchBadge.l()/2+3);
		watchDescription.a(rowBackgrounds[5].k() - watchDescription.getFirstLineWidth() - watchButton.k() - 30, rowBackgrounds[5].l()/2 - watchDescription.getTotalHeight()/2 - 5);
		watchText.a(watchButton.a()+watchButton.k()/2 - watchText.k()/2, watchButton.b()+watchButton.l()/2 - watchText.l()/2+3);

		this.lookVideoText.a((rowButtons[5].a() + 50 - lookVideoText.k()/2), rowButtons[5].b()+ rowButtons[2].l()/2 - lookVideoText.l()/2+3);
		lookVideoIcon.a(rowButtons[5].a() + rowButtons[5].k()-25, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - lookVideoIcon.l()/2);

		// Only the text is set here. Where balanceText goes is decided by the price branches
		// further down.
		balanceText.a(activity.getNewPack().getPrice());

		// The doubler and video elements in row 6 are placed again here. The game-over branch of
		// showBonesTab moves videoIcon away.
		doublerButton.a(rowBackgrounds[6].a() + 10, rowBackgrounds[6].b() + rowBackgrounds[6].l()/2 - doublerButton.l()/2);
		doublerText.a(doublerButton.a() + 47 - doublerText.k()/2, doublerButton.b() + doublerButton.l()/2 - doublerText.l()/2);
		doublerIcon.a(doublerButton.a() + doublerButton.k() - 25, rowBackgrounds[6].b() + rowBackgrounds[6].l()/2 - doublerIcon.l()/2-0.5f);
		videoBg.a(rowBackgrounds[6].a() + rowBackgrounds[6].k() - activity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[6].b() + rowBackgrounds[6].l()/2 - activity.getServiceHelper().getBuyButtonRegion().d()/2);
		videoIcon.a(videoBg.a(), videoBg.b() - 3);

		// Sent to (-2000, 0) first, because only the game-over branch gives priceTexts[5] a row.
		priceTexts[5].a(-2000, 0);
		// Three layouts for rows 5–8. In game over, row 5 becomes a buy row for pack 8 on slider
		// 5, and the watch and no-ads elements leave. With isAmazonVersion(), the free row is
		// removed and slider 5 and no-ads move up into row 7. Otherwise, free stays in row 7 and
		// slider 5 and no-ads sit in row 8.
		if (activity.isGameOver()) {
			priceTexts[5].a(""+ activity.getPacksX()[8].getAmount());
			priceTexts[5].a((rowButtons[5].a() + 50 - priceTexts[5].k()/2), rowButtons[5].b() + rowButtons[2].l()/2 - priceTexts[5].l()/2+3);
			sliderBacks[5].a(rowBackgrounds[5].a() + rowBackgrounds[5].k() - activity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - activity.getServiceHelper().getBuyButtonRegion().d()/2);
			sliders[5].a(sliderBacks[5].a(), sliderBacks[5].b() - 3);

			watchBg.a(-2000, 0);
			watchButton.a(-2000, 0);
			watchBadge.a(-2000, 0);
			watchDescription.a(-2000, 0);
			watchText.a(-2000, 0);
			lookVideoText.a(-2000, 0);
			noAdsBg.a(-2000, 0);
			noAdsText.a(-2000, 0);
		}else if (activity.isAmazonVersion()) {

			// Row 7 is emptied so that slider 5 and the no-ads button can take it. The shorter
			// content length chosen at the end matches this.
			freeBg.a(-2000, 0);
			freeButton.a(-2000, 0);
			freeText.a(-2000, 0);

			sliderBacks[5].a(rowBackgrounds[7].a() + rowBackgrounds[7].k() - activity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[7].b()
					+ rowBackgrounds[7].l()/2 - activity.getServiceHelper().getBuyButtonRegion().d()/2);
			sliders[5].a(sliderBacks[5].a(), sliderBacks[5].b() - 3);
			sliderKnobs[5].a((sliders[5].a()+sliders[5].k()/2) - sliderKnobs[5].k()/2, (sliders[5].b()+sliders[5].l()/2) - sliderKnobs[5].l()/2+3);

			noAdsBg.a(rowBackgrounds[7].a() + 10, rowBackgrounds[7].b() + rowBackgrounds[7].l()/2 - noAdsBg.l()/2-3);
			noAdsText.a(noAdsBg.a() + 20, noAdsBg.b() + noAdsBg.l()/2 - noAdsText.l()/2+5);
		}else{
			// The free elements return to row 7. freeButton's k() and l() are used for freeBg, and
			// the two share one region.
			freeBg.a(rowBackgrounds[7].a() + rowBackgrounds[7].k()/2 - freeButton.k()/2, rowBackgrounds[7].b()
					+ rowBackgrounds[7].l()/2 - freeButton.l()/2);
			freeButton.a(freeBg.a(), freeBg.b() - 3);
			freeText.a(freeButton.a()+freeButton.k()/2 - freeText.k()/2, freeButton.b()+freeButton.l()/2 - freeText.l()/2+3);

			sliderBacks[5].a(rowBackgrounds[8].a() + rowBackgrounds[8].k() - activity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[8].b()
					+ rowBackgrounds[8].l()/2 - activity.getServiceHelper().getBuyButtonRegion().d()/2);
			sliders[5].a(sliderBacks[5].a(), sliderBacks[5].b() - 3);
			sliderKnobs[5].a((sliders[5].a()+sliders[5].k()/2) - sliderKnobs[5].k()/2, (sliders[5].b()+sliders[5].l()/2) - sliderKnobs[5].l()/2+3);

			noAdsBg.a(rowBackgrounds[8].a() + 10, rowBackgrounds[8].b() + rowBackgrounds[8].l()/2 - noAdsBg.l()/2-3);
			noAdsText.a(noAdsBg.a() + 20, noAdsBg.b() + noAdsBg.l()/2 - noAdsText.l()/2+5);
		}


		// This runs after every slider has been moved above, because each knob and label here is
		// computed from its slider's current a() and b().
		if (hasBonesData) {

			// Only pack 0's price is checked, and that one result decides whether all six sliders
			// get price labels.
			if (activity.getPacksX()[0].getPrice() != null) {
				for (int i = 0; i < 5; i++) {
					sliderTexts[i].a(activity.getPacksX()[i + 3].getPrice());
				}
				sliderTexts[5].a(activity.getPacksX()[0].getPrice());
				// When prices exist, every knob goes to (0, 1000) and every label is centred on
				// its slider plus 3.
				for(int i = 0; i < 6; i++){
					sliderKnobs[i].a(0, 1000);
					sliderTexts[i].a((sliders[i].a() + sliders[i].k()/2)
							- sliderTexts[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
							- sliderTexts[i].l()/2+3);
				}
				// Outside game over, sliders 3 and 4 swap back to their knob and their label moves
				// to (2000, 0), so only rows 0–2 and slider 5 show a price string.
				if(!activity.isGameOver()){
					for(int i = 3; i < 5 ;i++){
						sliderKnobs[i].a((sliders[i].a() + sliders[i].k()/2)
								- sliderKnobs[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
								- sliderKnobs[i].l()/2+3);
						sliderTexts[i].a(2000, 0);
					}
				}

				// When prices are written, balanceText takes videoIcon's midpoint and the halo
				// leaves. When they are not, the two swap.
				videoIconHalo.a(2000, 0);
				balanceText.a(videoIcon.a()+ videoIcon.k()/2- balanceText.k()/2, videoIcon.b()+videoIcon.l()/2 - balanceText.l()/2+3);
			} else {
				// Without prices, all six sliders show their knob and all labels go to (2000, 0).
				for (int i = 0; i < 6; i++) {
					sliderKnobs[i].a((sliders[i].a() + sliders[i].k()/2)
							- sliderKnobs[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
							- sliderKnobs[i].l()/2+3);
					sliderTexts[i].a(2000, 0);
				}
				videoIconHalo.a((videoIcon.a() + videoIcon.k()/2)
						- videoIconHalo.k()/2, (videoIcon.b() + videoIcon.l()/2)
						- videoIconHalo.l()/2+3);
				balanceText.a(2000, 0);
			}
		} else {
			// Same result as the no-price case above, used when setHasBonesData(false) was the
			// last call.
			for (int i = 0; i < 6; i++) {
				sliderKnobs[i].a((sliders[i].a() + sliders[i].k()/2)
						- sliderKnobs[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
						- sliderKnobs[i].l()/2+3);
				sliderTexts[i].a(2000, 0);
			}
			videoIconHalo.a((videoIcon.a() + videoIcon.k()/2)
					- videoIconHalo.k()/2, (videoIcon.b() + videoIcon.l()/2)
					- videoIconHalo.l()/2+3);
			balanceText.a(2000, 0);
		}
		// The content lengths are row counts times 58: 464 is 8 rows (row 7 removed), 522 is all 9
		// rows, and 348 is 6 rows (0–5) with scrolling turned off.
		storeMenu.setScrollEnabled(true);
		storeMenu.resetScroll();
		if (activity.isAmazonVersion()) {
			storeMenu.setContentLength((int) (storeMenu.b() + 464));
		}else if (activity.isGameOver()) {
			// In game over, the free, video and balance elements leave. Slider 5's label is
			// replaced with pack 8's price even when the no-price branches above sent it to (2000,
			// 0).
			freeBg.a(2000,0);
			freeButton.a(2000,0);
			freeText.a(2000,0);
			videoIcon.a(2000,0);
			videoIconHalo.a(2000, 0);
			balanceText.a(2000, 0);
			sliderTexts[5].a(""+ activity.getPacksX()[8].getPrice());
			sliderTexts[5].a((sliders[5].a() + sliders[5].k()/2)
					- sliderTexts[5].k()/2, (sliders[5].b() + sliders[5].l()/2)
					- sliderTexts[5].l()/2+3);
			storeMenu.setScrollEnabled(false);
			storeMenu.setContentLength((int) (storeMenu.b() + 348));

		} else {
			storeMenu.setContentLength((int) (storeMenu.b() + 522));
		}


	}

	/**
	 * Writes into bonesCountText, the label beside bonesBar, and reruns the same placement as the
	 * constructor for the new k() and l().
	 */
	public void setCreditsCount(int credits) {
		bonesCountText.a("" + credits);
		bonesCountText.a((bonesBar.a() + bonesBar.k() - 39) - bonesCountText.k() - 4, bonesBar.b()
				+ bonesBar.l()/2 - bonesCountText.l()/2+2);
	}

	/**
	 * Mirror of showCreditsTab. The rows come from getPacksY(), bone icons replace credit icons,
	 * row 5 turns from the watch row into slider 5 with no-ads, and rows 6–8 lie outside the
	 * 348-long content.
	 */
	public void showBonesTab() {
		creditsSelected = false;
		// Frame [0] for the credits bar and [1] for the bones bar, the reverse of showCreditsTab.
		creditsBar.p().a(activity.getTimerHelper().getCreditsBarRegions()[0].getFrameX(), activity.getTimerHelper().getCreditsBarRegions()[0].getFrameY());
		creditsBar.a(creditsBarBg.a(), creditsBarBg.b() - 3);
		creditsBar.s().c(creditsBar);

		bonesBar.p().a(activity.getTimerHelper().getBonesBarRegions()[1].getFrameX(), activity.getTimerHelper().getBonesBarRegions()[1].getFrameY());
		bonesBar.a(bonesBarBg.a(), bonesBarBg.b() - 3);
		bonesBar.s().c(bonesBar);

		creditsTabActive = false;

		titleText.a(activity.getString(R.string.CREDITS_STORE_TITLE_FROM_IN_GAME_SCREEN_BONES_BUTTON));
		titleText.a(storeMenu.a(), storeMenu.b() - titleText.l() - 20);

		// Row i shows getPacksY()[i] with no offset, so getPacksY() needs at least 5 entries.
		for (int i = 0; i < 5; i++) {
			priceTexts[i].a("" + activity.getPacksY()[i].getAmount());
			priceTexts[i].a((rowButtons[i].a() + 50 - priceTexts[i].k()/2), rowButtons[i].b()
					+ rowButtons[2].l()/2 - priceTexts[i].l()/2+3);
			if (!String.valueOf(activity.getPacksY()[i].getDiscount()).equals("0")) {
				discountTexts[i].a(""+activity.getPacksY()[i].getDiscount()+"% "+activity.getString(R.string.CREDITS_DISCOUNT));
				discountTexts[i].a(sliders[i].a() - discountTexts[i].k()-20, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - discountTexts[i].l()/2);
			}else{
				discountTexts[i].a(""+activity.getPacksY()[i].getDiscount()+"% Discount");
				discountTexts[i].a(0, 1000);
			}

		}

		// Move the credit badges off screen
		for (int i = 0; i < 16; i++) {
			rowBadges[i].a(2000, 0);
		}
		// The bone staircase has the same shape as the credit one, but each column step is half
		// the icon's k() minus 5 instead of minus 10. Index 15 is not placed here, so rows 0–4
		// carry 5, 4, 3, 2 and 1 icons unless game over adds one to row 5.
		for (int i = 0; i < 5; i++) {
			rowBadgesAlt[i].a(rowButtons[0].a() + rowButtons[0].k() - 25, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadgesAlt[i].l()/2);
		}
		for (int i = 0; i < 4; i++) {
			rowBadgesAlt[i + 5].a(rowBadgesAlt[0].a() + rowBadgesAlt[0].k()/2 - 5, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadgesAlt[i].l()/2);
		}
		for (int i = 0; i < 3; i++) {
			rowBadgesAlt[i + 9].a(rowBadgesAlt[5].a() + rowBadgesAlt[5].k()/2 - 5, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadgesAlt[i].l()/2);
		}
		for (int i = 0; i < 2; i++) {
			rowBadgesAlt[i + 12].a(rowBadgesAlt[9].a() + rowBadgesAlt[9].k()/2 - 5, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadgesAlt[i].l()/2);
		}
		for (int i = 0; i < 1; i++) {
			rowBadgesAlt[i + 14].a(rowBadgesAlt[12].a() + rowBadgesAlt[12].k()/2 - 5, rowBackgrounds[i].b() + rowBackgrounds[i].l()/2 - rowBadgesAlt[i].l()/2);
		}

		// The free row and every row-5 watch element leave, including rowButtons[5]. Only the
		// game-over branch brings rowButtons[5] back.
		freeBg.a(2000, 0);
		freeButton.a(2000, 0);
		freeText.a(2000, 0);

		rowButtons[5].a(2000, 0);
		watchBg.a(2000, 0);
		watchButton.a(2000, 0);
		watchBadge.a(2000, 0);
		watchDescription.a(2000, 0);
		watchText.a(2000, 0);
		lookVideoText.a(2000, 0);
		lookVideoIcon.a(2000, 0);

		// Slider 5 and the no-ads button move into row 5, the last row inside the 348-long
		// content.
		sliderBacks[5].a(rowBackgrounds[5].a() + rowBackgrounds[5].k() - activity.getServiceHelper().getBuyButtonRegion().c() - 10, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - activity.getServiceHelper().getBuyButtonRegion().d()/2);
		sliders[5].a(sliderBacks[5].a(), sliderBacks[5].b() - 3);
		sliderKnobs[5].a((sliders[5].a()+sliders[5].k()/2) - sliderKnobs[5].k()/2, (sliders[5].b()+sliders[5].l()/2) - sliderKnobs[5].l()/2+3);

		noAdsBg.a(rowBackgrounds[5].a() + 10, rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - noAdsBg.l()/2-3);
		noAdsText.a(noAdsBg.a() + 20, noAdsBg.b() + noAdsBg.l()/2 - noAdsText.l()/2+5);

		// Same three cases as in showCreditsTab, but the gate reads getPacksY()[0] while slider
		// 5's label still comes from getPacksX()[0].
		if (hasBonesData) {
			if (activity.getPacksY()[0].getPrice() != null) {

				for (int i = 0; i < 5; i++) {
					sliderTexts[i].a(activity.getPacksY()[i].getPrice());
				}
				sliderTexts[5].a(activity.getPacksX()[0].getPrice());
				// With prices, knobs go to (2000, 0) here instead of (0, 1000). The label is
				// centred on each slider.
				for(int i = 0; i < 6; i++){
					sliderKnobs[i].a(2000, 0);
					sliderTexts[i].a((sliders[i].a() + sliders[i].k()/2)
							- sliderTexts[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
							- sliderTexts[i].l()/2+3);
				}
				// Outside game over, only slider 4 swaps back to its knob, so rows 0–3 and slider
				// 5 show price strings.
				if(!activity.isGameOver()){
				for(int i = 4; i < 5; i++){
					sliderKnobs[i].a((sliders[i].a() + sliders[i].k()/2)
							- sliderKnobs[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
							- sliderKnobs[i].l()/2+3);
					sliderTexts[i].a(2000, 0);
				}

				}
			} else {
				for (int i = 0; i < 6; i++) {
					sliderKnobs[i].a((sliders[i].a() + sliders[i].k()/2)
							- sliderKnobs[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
							- sliderKnobs[i].l()/2+3);
					sliderTexts[i].a(2000, 0);
				}

			}

		} else {
			for (int i = 0; i < 6; i++) {
				sliderKnobs[i].a((sliders[i].a() + sliders[i].k()/2)
						- sliderKnobs[i].k()/2, (sliders[i].b() + sliders[i].l()/2)
						- sliderKnobs[i].l()/2+3);
				sliderTexts[i].a(2000, 0);
			}
		}

		// Both are sent away first, so they only appear in game over.
		priceTexts[5].a(2000, 0);
		rowBadgesAlt[15].a(2000, 0);
		// In game over, no-ads, free and video elements leave, and row 5 becomes a buy row for the
		// pack found under ID_PACK_OS_1_PIXTEL in activity.getPixtel(), on slider 5.
		if (activity.isGameOver()) {
			noAdsBg.a(2000, 0);
			noAdsText.a(2000, 0);
			freeBg.a(2000, 0);
			freeButton.a(2000,0);
			freeText.a(2000,0);
			videoIcon.a(2000,0);
			videoIconHalo.a(2000, 0);
			balanceText.a(2000, 0);
                        // Lines up with the first bone column (rowBadgesAlt[0].a()) at row 5's
                        // midpoint, giving the row-5 pack its icon.
                        rowBadgesAlt[15].a(rowBadgesAlt[0].a(), rowBackgrounds[5].b() + rowBackgrounds[5].l()/2 - rowBadgesAlt[15].l()/2);
			rowButtons[5].a(rowBackgrounds[5].a() + 10, rowBackgrounds[5].b()+ rowBackgrounds[5].l()/2 - rowButtons[5].l()/2);
			// The amount and the price string are looked up with the same resource id, and the
			// price overrides whatever the branches above put on slider 5.
			priceTexts[5].a(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_1_PIXTEL)));
			priceTexts[5].a((rowButtons[5].a() + 50 - priceTexts[5].k()/2), rowButtons[5].b() + rowButtons[2].l()/2 - priceTexts[5].l()/2+3);

			sliderTexts[5].a(activity.getPixtel().getPriceString(activity.getString(R.string.ID_PACK_OS_1_PIXTEL)));
			sliderTexts[5].a((sliders[5].a() + sliders[5].k()/2)
					- sliderTexts[5].k()/2, (sliders[5].b() + sliders[5].l()/2)
					- sliderTexts[5].l()/2+3);
		}
		// Unlike showCreditsTab, the length is 6 rows of 58 and scrolling is off in every mode.
		storeMenu.resetScroll();
		storeMenu.setScrollEnabled(false);
		storeMenu.setContentLength((int) (storeMenu.b() + 348));
		
	}

	/**
	 * Passes straight to activity.resumeStore().
	 */
	public void onStoreResume() {
		activity.resumeStore();

	}

	public MainActivity getActivity() {
		return activity;
	}

	/**
	 * Asks the activity to open menu 0.
	 */
	public void openMainMenu() {
		activity.openMenu(0);
	}

}
