/*
 * Builds and runs a scrollable item shop list: a header with two number counters and a control on
 * the exit button region, seven world tabs, a scroller of 23 reusable rows, and a help overlay.
 * The constructor creates every sprite once. Later calls never create sprites; they refill rows 0
 * to n-1 through setupRow and give the other rows the pair (-2000, 0). layoutWorld picks one
 * world's slots, filters and sorts them using the activity's string and flag arrays, then fills
 * the rows, while loadDefaultRows fills a fixed set of five. Per-row state sits in parallel
 * arrays, and rowItemIds with rowItemTypes let markEquipped and selectItem map an item back to its
 * row.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.scroller.VerticalScroller;
import com.dorrinex.text.wrap.WrappedText;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.LevelSlot;
import com.dorrinex.spacedogplus.util.SpriteFrame;

import java.util.ArrayList;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class LevelItemScene extends org.andengine.b.a.a.a
{
	/**
	 * Number of rows filled by the last layoutWorld or loadDefaultRows call. selectItem uses it to
	 * cap how far the list scrolls.
	 */
	int visibleRowCount;
	
	private ArrayList<BoundarySprite> entities;
	
	private BoundarySprite headerBack;
	private BoundarySprite headerPanelA;
	private BoundarySprite headerPanelB;
	
	/**
	 * Written only by the constructor and setWorldIndex. layoutWorld reads its own parameter of
	 * the same name, so this field does not choose the slot list it builds.
	 */
	int worldIndex;
	
	MainActivity activity;
	
	BoundarySprite levelCounterBg;
	BoundarySprite levelCounterPanel;
	b_2 levelCounterText;
	
	BoundarySprite nextCounterBg;
	BoundarySprite nextCounterPanel;
	b_2 nextCounterText;
	
	VerticalScroller scrollPanel;
	
	/**
	 * Every row array below is parallel and sized 23, and index i in each belongs to rows[i]. 23
	 * is also the size of the largest slot list in layoutWorld: world 2 has 12 slots of type 1, 6
	 * of type 2 and 5 of type 3.
	 */
	a_2[] rows;
	org.andengine.c.b.b[] rowBackgrounds;
	BoundarySprite[] rowIcons;
	BoundarySprite[] rowFrames;
	private BoundarySprite[] rowTagBgs;
	private BoundarySprite[] rowNewBadges;
	BoundarySprite[] rowLockIcons;
	BoundarySprite[] rowBalloonSlots;
	BoundarySprite[] rowLeftArrows;
	BoundarySprite[] rowLeftPanels;
	BoundarySprite[] rowPriceBgs;
	BoundarySprite[] rowPricePanels;
	b_2[] rowTitles;
	WrappedText[] rowDescriptions;
	BoundarySprite[] rowInfoBgs;
	BoundarySprite[] rowInfoPanels;
	BoundarySprite[] rowInfoTexts;
	BoundarySprite[] rowEquipBgs;
	private BoundarySprite[] rowItemImages;
	BoundarySprite[] rowRightArrows;
	BoundarySprite[] rowRightPanels;
	b_2[] rowCountTexts;
	b_2[] rowRightTexts;
	b_2[] rowButtonTexts;
	private BoundarySprite[] rowBadges;
	private b_2[] rowLevelTexts;
	BoundarySprite[] rowCountPanels;
	
	BoundarySprite coinBg;
	BoundarySprite coinPanel;
	
	private HelpPanelA helpPanelA;
	private HelpPanelB helpPanelB;
	private org.andengine.c.b.b helpBox;
	private WrappedText helpText;
	private BoundarySprite helpArrow;
	
	BoundarySprite firstRowTagBg;
	BoundarySprite firstRowTagPanel;
	
	private BoundarySprite[] worldIcons;
	
	BoundarySprite[] worldButtons;
	
	private BoundarySprite[] worldLabels;
	
	/**
	 * One flag per world tab, seven in all. resetSelection clears worldSelected and showHelp sets
	 * entry 2.
	 */
	boolean[] worldSelected, worldLocked;
	
	/**
	 * Every row starts with id -1 and type 1, so a search for a real id misses until setupRow
	 * writes both. layoutWorld and loadDefaultRows do not clear these for rows past the filled
	 * count, so those rows keep the values from their last setupRow call.
	 */
	int[] rowItemIds, rowItemTypes;
	/**
	 * Holds the equipped_a value setupRow read for the row's item. setupRow is the only place in
	 * this class that writes it.
	 */
	boolean[] rowEquipped;
	
	/**
	 * All false at start. findUnlockedRow and advanceRow look for the first true entry, and
	 * shiftRowsUp clears that entry again.
	 */
	boolean[] rowUnlocked;
	
	/**
	 * Both start false. shiftRowsUp sets pendingRefresh back to false each time it collapses a
	 * row.
	 */
	boolean busy;
	boolean pendingRefresh;
	
	/**
	 * texts must hold at least five entries, because indices 3 and 4 are read. Touchable parts are
	 * listener subclasses that receive this scene, and the per-row ones also receive their row
	 * index, so their handlers can call back into the methods below. Each listener goes through
	 * the scene's a call before its b call, while plain sprites only go through b.
	 */
	public LevelItemScene(org.andengine.opengl.a.a_2[] texts, MainActivity act)
	{
		busy = false;
		pendingRefresh = false;
		worldIndex = 0;
		visibleRowCount = 0;
		
		this.p(true);
		
		this.activity = act;
		
		entities = new ArrayList<BoundarySprite>();
		
		// The three header parts start with second coordinates 0, 1000 and 1000. highlightHeader
		// later gives all three (0, 1000) and then gives (0, 0) to the chosen one.
		this.headerBack = new BoundarySprite(0.0F, 0.0F, act.getServiceHelper().getHeaderBackRegion(), act.getVertexBufferObjectManager());
		super.b(this.headerBack);
		
		this.headerPanelA = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getHeaderPanelARegion(), act.getVertexBufferObjectManager());
		super.b(this.headerPanelA);
		
		this.headerPanelB = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getHeaderPanelBRegion(), act.getVertexBufferObjectManager());
		super.b(this.headerPanelB);
		
		// Each counter is a pair built on the same region: a background given a 0.2 fourth value
		// through c, and a touchable panel. The panel takes the background's a() and its b() minus
		// 3. The exit control, the row buttons and the first-row tag repeat this pattern.
		this.levelCounterBg = new BoundarySprite(0.0F, 0.0F, act.getServiceHelper().getLevelCounterRegion(), act.getVertexBufferObjectManager());
		this.levelCounterBg.c(0.0F, 0.0F, 0.0F, 0.2F);
		this.levelCounterBg.a(510.0F, 9.0F);
		super.b(this.levelCounterBg);
		
		this.levelCounterPanel = new TopItemTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getLevelCounterRegion(), act.getVertexBufferObjectManager());
		this.levelCounterPanel.a(this.levelCounterBg.a(), this.levelCounterBg.b() - 3.0F);
		a((org.andengine.c.c.d)this.levelCounterPanel);
		super.b(this.levelCounterPanel);
		
		this.levelCounterText = new b_2(0.0F, 0.0F, texts[3], "                  ", act.getVertexBufferObjectManager());
		this.levelCounterText.a(0.85882354F, 0.019607844F, 0.03137255F);
		// The text is right-aligned against its panel: panel a() plus k(), minus 39, minus the
		// text's own k(), minus 4. For example, with panel a() 510, panel k() 150 and text k() 20,
		// the result is 510 + 150 - 39 - 20 - 4 = 597. The text's k() is part of the formula, so
		// setLevelCount recomputes it after each text change.
		this.levelCounterText.a(this.levelCounterPanel.a() + this.levelCounterPanel.k() - 39.0F - this.levelCounterText.k() - 4.0F, this.levelCounterPanel.b() + this.levelCounterPanel.l() / 2.0F - this.levelCounterText.l() / 2.0F + 2.0F);
		super.b(this.levelCounterText);
		
		this.nextCounterBg = new BoundarySprite(0.0F, 0.0F, act.getServiceHelper().getNextCounterRegion(), act.getVertexBufferObjectManager());
		this.nextCounterBg.c(0.0F, 0.0F, 0.0F, 0.2F);
		// nextCounterBg lines up with the right side of levelCounterPanel: its first coordinate is
		// the panel's a() plus k() minus its own k(). Its second is the panel's b() plus l() plus
		// 3.
		this.nextCounterBg.a(this.levelCounterPanel.a() + this.levelCounterPanel.k() - this.nextCounterBg.k(), this.levelCounterPanel.b() + this.levelCounterPanel.l() + 3.0F);
		super.b(this.nextCounterBg);
		
		this.nextCounterPanel = new HeaderItemTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getNextCounterRegion(), act.getVertexBufferObjectManager());
		this.nextCounterPanel.a(this.nextCounterBg.a(), this.nextCounterBg.b() - 3.0F);
		a((org.andengine.c.c.d)this.nextCounterPanel);
		super.b(this.nextCounterPanel);
		
		this.nextCounterText = new b_2(0.0F, 0.0F, texts[3], "                  ", act.getVertexBufferObjectManager());
		this.nextCounterText.a(0.3882353F, 0.23529412F, 0.48235294F);
		this.nextCounterText.a(this.nextCounterPanel.a() + this.nextCounterPanel.k() - 39.0F - this.nextCounterText.k() - 4.0F, this.nextCounterPanel.b() + this.nextCounterPanel.l() / 2.0F - this.nextCounterText.l() / 2.0F + 2.0F);
		super.b(this.nextCounterText);
		
		this.coinBg = new BoundarySprite(0.0F, 0.0F, act.getServiceHelper().getExitButtonRegion(), act.getVertexBufferObjectManager());
		this.coinBg.c(0.0F, 0.0F, 0.0F, 0.2F);
		this.coinBg.a(757.0F - this.coinBg.k(), 42.0F - this.coinBg.l() / 2.0F);
		super.b(this.coinBg);
		
		// coinPanel is built with coordinates derived from the exit region's c() and d(), and
		// then, like the other panels, receives coinBg's a() and coinBg's b() minus 3.
		this.coinPanel = new ExitButtonTouchListener(this, 724.0F - act.getServiceHelper().getExitButtonRegion().c() / 2.0F, 63.0F - act.getServiceHelper().getExitButtonRegion().d() / 2.0F, act.getServiceHelper().getExitButtonRegion(), act.getVertexBufferObjectManager());
		this.coinPanel.a(this.coinBg.a(), this.coinBg.b() - 3.0F);
		a((org.andengine.c.c.d)this.coinPanel);
		super.b(this.coinPanel);
		
		// There is one icon per tab, and the tab loop below places icon i from tab i. Both arrays
		// must stay at length 7, because resetSelection and loadDefaultRows also loop to a fixed
		// 7.
		this.worldIcons = new BoundarySprite[7];
		this.worldIcons[0] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getWorldIcon0Region(), act.getVertexBufferObjectManager());
		this.worldIcons[1] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getWorldIcon1Region(), act.getVertexBufferObjectManager());
		this.worldIcons[2] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getWorldIcon2Region(), act.getVertexBufferObjectManager());
		this.worldIcons[3] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getWorldIcon3Region(), act.getVertexBufferObjectManager());
		this.worldIcons[4] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getWorldIcon4Region(), act.getVertexBufferObjectManager());
		this.worldIcons[5] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getWorldIcon5Region(), act.getVertexBufferObjectManager());
		this.worldIcons[6] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getWorldIcon6Region(), act.getVertexBufferObjectManager());
		
		this.worldButtons = new BoundarySprite[7];
		this.worldLabels = new BoundarySprite[7];
		this.worldSelected = new boolean[7];
		this.worldLocked = new boolean[7];
		for (int i = 0; i < this.worldButtons.length; i++)
		{
			this.worldSelected[i] = false;
			this.worldButtons[i] = new ToggleSlotTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getWorldTabRegion().j(), act.getVertexBufferObjectManager(), i);
			// Tabs start at 40 and are spaced by tab 0's k() plus 11. If that k() were 80, tab 3
			// would get 40 + 3 × 91 = 313. Tab 0 is read on every pass, so it must exist before
			// the others; the loop order starting at i = 0 ensures this.
			this.worldButtons[i].a(40.0F + i * (this.worldButtons[0].k() + 11.0F), 12.0F);
			a((org.andengine.c.c.d)this.worldButtons[i]);
			super.b(this.worldButtons[i]);
			// Each icon is centered on its tab: the tab's a() plus half its k(), minus half the
			// icon's k(), and the same with b() and l().
			this.worldIcons[i].a(this.worldButtons[i].a() + this.worldButtons[i].k() / 2.0F - this.worldIcons[i].k() / 2.0F, this.worldButtons[i].b() + this.worldButtons[i].l() / 2.0F - this.worldIcons[i].l() / 2.0F);
			super.b(this.worldIcons[i]);
			this.worldLabels[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getSelectionMarkRegion(), act.getVertexBufferObjectManager());
			// The labels are attached through each tab's own b call rather than the scene's.
			// getWorldLabels hands out this array.
			this.worldButtons[i].b(this.worldLabels[i]);
		}
		
		// The scroller receives this scene, the activity and the activity's scale. The 80 passed
		// here is the same 80 that selectItem subtracts row coordinates from.
		this.scrollPanel = new VerticalScroller(43, 80, 714, 350, this, act, act.getScale());
		this.scrollPanel.setTrackBounds(0.0F, 0.0F, 0.0F, 1.0F);
		this.scrollPanel.setThumbBounds(1.0F, 0.50980395F, 0.043137256F, 1.0F);
		a((org.andengine.c.c.c_2)this.scrollPanel);
		super.b(this.scrollPanel);
		
		this.rows = new a_2[23];
		this.rowBackgrounds = new org.andengine.c.b.b[23];
		this.rowIcons = new BoundarySprite[23];
		this.rowFrames = new BoundarySprite[23];
		this.rowNewBadges = new BoundarySprite[23];
		this.rowLockIcons = new BoundarySprite[23];
		this.rowBalloonSlots = new BoundarySprite[23];
		this.rowLeftArrows = new BoundarySprite[23];
		this.rowLeftPanels = new BoundarySprite[23];
		this.rowPriceBgs = new BoundarySprite[23];
		this.rowPricePanels = new BoundarySprite[23];
		this.rowTitles = new b_2[23];
		this.rowDescriptions = new WrappedText[23];
		this.rowInfoBgs = new BoundarySprite[23];
		this.rowInfoPanels = new BoundarySprite[23];
		this.rowInfoTexts = new BoundarySprite[23];
		this.rowEquipBgs = new BoundarySprite[23];
		this.rowUnlocked = new boolean[23];
		this.rowItemImages = new BoundarySprite[23];
		this.rowRightArrows = new BoundarySprite[23];
		this.rowRightPanels = new BoundarySprite[23];
		this.rowCountPanels = new BoundarySprite[23];
		this.rowButtonTexts = new b_2[23];
		this.rowRightTexts = new b_2[23];
		this.rowCountTexts = new b_2[23];
		this.rowLevelTexts = new b_2[23];
		this.rowTagBgs = new BoundarySprite[23];
		this.rowBadges = new BoundarySprite[23];
		
		this.rowItemIds = new int[23];
		this.rowItemTypes = new int[23];
		this.rowEquipped = new boolean[23];
		for (int i = 0; i < this.rows.length; i++)
		{
			// Defaults that hold until setupRow fills the row.
			this.rowItemIds[i] = -1;
			this.rowItemTypes[i] = 1;
			this.rowEquipped[i] = false;
			
			// Each row is registered with its collapsed height of 58
			this.rows[i] = new a_2();
			this.rows[i].p(true);
			// Row i starts at scrollPanel.b() + i × 58, so row 3 starts at b() + 174. setupRow
			// applies the same formula again, and the scroller is told 58 for every row whatever
			// its content.
			this.rows[i].a(this.scrollPanel.a(), this.scrollPanel.b() + i * 58);
			this.scrollPanel.addItem(this.rows[i], 58.0F);
			
			this.rowUnlocked[i] = false;
			
			// Each background is created with 116, twice the 58 step, as its fourth argument.
			// setupRow later passes 116 to l, and the layout methods pass 58 to l for the last
			// filled row only. Only even indexes get the three-value a call, so rows 0, 2, 4 and
			// so on differ from the odd ones.
			this.rowBackgrounds[i] = new org.andengine.c.b.b(0.0F, 0.0F, 714.0F, 116.0F, act.getVertexBufferObjectManager());
			if (i % 2 == 0) this.rowBackgrounds[i].a(0.8392157F, 0.8352941F, 0.8862745F);
			this.rows[i].b(this.rowBackgrounds[i]);
			
			this.rowIcons[i] = new UnlockTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getRowIconRegion(), act.getVertexBufferObjectManager(), i);
			a((org.andengine.c.c.d)this.rowIcons[i]);
			// The icon sits 15 in from the background's a() and is centered on 29, half the 58
			// step. c is given half the icon's own k() and l().
			this.rowIcons[i].a(this.rowBackgrounds[i].a() + 15.0F, this.rowBackgrounds[i].b() + 29.0F - this.rowIcons[i].l() / 2.0F);
			this.rowIcons[i].c(this.rowIcons[i].k() / 2.0F, this.rowIcons[i].l() / 2.0F);
			this.rows[i].b(this.rowIcons[i]);
			
			this.rowFrames[i] = new UnlockGatedTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getItemBoxRegion().j(), act.getVertexBufferObjectManager(), i);
			a((org.andengine.c.c.d)this.rowFrames[i]);
			this.rows[i].b(this.rowFrames[i]);
			
			this.rowItemImages[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getItemImageRegion().j(), act.getVertexBufferObjectManager());
			// Every item image starts with frame 9 of getItemDefsC, and each title and description
			// start with entry 9 of getItemNamesC and getItemNamesD. These are the arrays setupRow
			// reads for a type other than 1 or 2, so a fresh row shows what setupRow(i, 9, 3)
			// would give those three parts.
			this.rowItemImages[i].p().a(act.getItemDefsC()[9].getFrameX(), act.getItemDefsC()[9].getFrameY());
			this.rowItemImages[i].p().a(act.getItemDefsC()[9].getFrameWidth());
			this.rowItemImages[i].p().b(act.getItemDefsC()[9].getFrameHeight());
			this.rowItemImages[i].h(act.getItemDefsC()[9].getFrameWidth(), act.getItemDefsC()[9].getFrameHeight());
			// The image is centered inside its frame: the frame's k()/2 minus the image's k()/2,
			// and the same with l(). It is attached to the frame, not to the row.
			this.rowItemImages[i].a(this.rowFrames[i].k() / 2.0F - this.rowItemImages[i].k() / 2.0F, this.rowFrames[i].l() / 2.0F - this.rowItemImages[i].l() / 2.0F);
			this.rowItemImages[i].s().c(this.rowItemImages[i]);
			this.rowFrames[i].b(this.rowItemImages[i]);
			
			this.rowNewBadges[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getNewBadgeRegion(), act.getVertexBufferObjectManager());
			// (68, 66) is the same pair setupRow gives the badge when new_a is true.
			this.rowNewBadges[i].a(68.0F, 66.0F);
			this.rowFrames[i].b(this.rowNewBadges[i]);
			
			// shiftRowsUp later passes am() minus 0.5 to g on this same frame, and a_ with aj()
			// minus 90 on the icon.
			this.rowFrames[i].g(0.5F);
			this.rowFrames[i].e(0.0F, 0.0F);
			// The frame is placed 10 before the icon's right edge, plus a quarter of its own k().
			// Its second coordinate is 29 minus a quarter of its l().
			this.rowFrames[i].a(this.rowIcons[i].a() + this.rowIcons[i].k() - 10.0F + this.rowFrames[i].k() / 4.0F, this.rowBackgrounds[i].b() + 29.0F - this.rowFrames[i].l() / 4.0F);
			
			this.rowEquipBgs[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getSelectionMarkRegion(), act.getVertexBufferObjectManager());
			this.rowEquipBgs[i].a(this.rowBackgrounds[i].a() + 48.0F, this.rowBackgrounds[i].b());
			this.rows[i].b(this.rowEquipBgs[i]);
			
			// The title is placed at the frame's a() plus half its k() plus 10, and 4 below the
			// background's b().
			this.rowTitles[i] = new b_2(0.0F, 1000.0F, texts[3], "                                               ", act.getVertexBufferObjectManager());
			this.rowTitles[i].a(0.3372549F, 0.23529412F, 0.45882353F);
			this.rowTitles[i].a(act.getItemNamesC()[9]);
			this.rowTitles[i].a(this.rowFrames[i].a() + this.rowFrames[i].k() / 2.0F + 10.0F, this.rowBackgrounds[i].b() + 4.0F);
			this.rows[i].b(this.rowTitles[i]);
			
			this.rowInfoBgs[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getProgressFrameRegion(), act.getVertexBufferObjectManager());
			// Info parts stack under the title: the background goes at the title's b() plus l()
			// minus 1 plus 10, and both the texts and the panels go at that background plus (6,
			// 4). setupRow and shiftRowsUp reuse these offsets, so a change here has to be made
			// there as well.
			this.rowInfoBgs[i].a(this.rowTitles[i].a(), this.rowTitles[i].b() + this.rowTitles[i].l() - 1.0F + 10.0F);
			this.rowInfoTexts[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getProgressBackRegion(), act.getVertexBufferObjectManager());
			// 91 is 18.2 × 5, which is what setupRow passes to rowInfoPanels for an item at level
			// 5. At that level the upgrade controls stop showing.
			this.rowInfoTexts[i].h(91.0F, this.rowInfoTexts[i].l());
			this.rowInfoTexts[i].a(this.rowInfoBgs[i].a() + 6.0F, this.rowInfoBgs[i].b() + 4.0F);
			this.rowInfoPanels[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getProgressFillRegion(), act.getVertexBufferObjectManager());
			this.rowInfoPanels[i].a(this.rowInfoBgs[i].a() + 6.0F, this.rowInfoBgs[i].b() + 4.0F);
			this.rows[i].b(this.rowInfoTexts[i]);
			this.rows[i].b(this.rowInfoPanels[i]);
			this.rows[i].b(this.rowInfoBgs[i]);
			
			this.rowTagBgs[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getTagRegion(), act.getVertexBufferObjectManager());
			// setupRow passes (-2000, 0) to every tag background, and no call in this class gives
			// it other coordinates.
			this.rowTagBgs[i].a(this.rowTitles[i].a(), this.rowTitles[i].b() + this.rowTitles[i].l() - 5.0F);
			this.rows[i].b(this.rowTagBgs[i]);
			
			// The description wraps using font texts[4] and 55 as its third argument, and is
			// placed just under the info background.
			this.rowDescriptions[i] = new WrappedText(0.0F, 1000.0F, 55, false, texts[4], "                                                                                                                                                                                                                                                                                                ", act);
			this.rowDescriptions[i].setText(act.getItemNamesD()[9]);
			this.rowDescriptions[i].a(0.3372549F, 0.23529412F, 0.45882353F);
			this.rowDescriptions[i].a(this.rowInfoBgs[i].a(), this.rowInfoBgs[i].b() + this.rowInfoBgs[i].l() + 1.0F);
			this.rows[i].b(this.rowDescriptions[i]);
			
			// Only row 0 owns the friend-region tag pair. setupRow passes (-2000, 0) to it when
			// filling row 0, and places it again only for a type 1 item with id 1 whose unlocked_a
			// is false.
			if (i == 0)
			{
				this.firstRowTagBg = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getFriendButtonRegion(), act.getVertexBufferObjectManager());
				this.firstRowTagBg.c(0.0F, 0.0F, 0.0F, 0.2F);
				this.firstRowTagBg.a(this.rowBackgrounds[i].a() + this.rowBackgrounds[i].k() - this.firstRowTagBg.k() - 10.0F, this.rowBackgrounds[i].b() + 29.0F - this.firstRowTagBg.l() / 2.0F);
				this.rows[i].b(this.firstRowTagBg);
				this.firstRowTagPanel = new FriendBalloonsTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getFriendButtonRegion(), act.getVertexBufferObjectManager(), i);
				this.firstRowTagPanel.a(this.firstRowTagBg.a(), this.firstRowTagBg.b() - 3.0F);
				a((org.andengine.c.c.d)this.firstRowTagPanel);
				this.rows[i].b(this.firstRowTagPanel);
			}
			
			// The lock icon, the price background and the first-row tag all use the same
			// right-edge formula: background a() plus k(), minus their own k(), minus 10. setupRow
			// gives (-2000, 0) to whichever of them the row's state does not use.
			this.rowLockIcons[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getPriceButtonRegion(), act.getVertexBufferObjectManager());
			this.rowLockIcons[i].c(0.0F, 0.0F, 0.0F, 0.2F);
			this.rowLockIcons[i].a(this.rowBackgrounds[i].a() + this.rowBackgrounds[i].k() - this.rowLockIcons[i].k() - 10.0F, this.rowBackgrounds[i].b() + 29.0F - this.rowLockIcons[i].l() / 2.0F);
			this.rows[i].b(this.rowLockIcons[i]);
			
			this.rowBalloonSlots[i] = new BalloonSlotTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getPriceButtonRegion(), act.getVertexBufferObjectManager(), i);
			this.rowBalloonSlots[i].a(this.rowLockIcons[i].a(), this.rowLockIcons[i].b() - 3.0F);
			a((org.andengine.c.c.d)this.rowBalloonSlots[i]);
			this.rows[i].b(this.rowBalloonSlots[i]);
			
			this.rowCountPanels[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getCurrencyIconRegion().j(), act.getVertexBufferObjectManager());
			
			this.rowCountTexts[i] = new b_2(0.0F, 1000.0F, texts[3], "                             ", act.getVertexBufferObjectManager());
			this.rowCountTexts[i].a("120");
			// Text and icon are centered together inside the slot. For example, with slot k() 120,
			// text k() 30 and icon k() 20, the text gets 60 - 25 = 35 and the icon gets 35 + 30 +
			// 4 = 69. setupRow repeats both lines after each new price, because the text's k()
			// changes.
			this.rowCountTexts[i].a(this.rowBalloonSlots[i].k() / 2.0F - (this.rowCountTexts[i].k() + this.rowCountPanels[i].k()) / 2.0F, this.rowBalloonSlots[i].l() / 2.0F - this.rowCountTexts[i].l() / 2.0F + 5.0F);
			this.rowCountPanels[i].a(this.rowCountTexts[i].a() + this.rowCountTexts[i].k() + 4.0F, this.rowBalloonSlots[i].l() / 2.0F - this.rowCountPanels[i].l() / 2.0F + 3.0F);
			this.rowBalloonSlots[i].b(this.rowCountPanels[i]);
			this.rowBalloonSlots[i].b(this.rowCountTexts[i]);
			
			this.rowPriceBgs[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getEquipButtonRegion(), act.getVertexBufferObjectManager());
			this.rowPriceBgs[i].c(0.0F, 0.0F, 0.0F, 0.2F);
			this.rowPriceBgs[i].a(this.rowBackgrounds[i].a() + this.rowBackgrounds[i].k() - this.rowPriceBgs[i].k() - 10.0F, this.rowBackgrounds[i].b() + 29.0F - this.rowPriceBgs[i].l() / 2.0F);
			this.rows[i].b(this.rowPriceBgs[i]);
			
			this.rowPricePanels[i] = new EquipButton(this, 0.0F, 1000.0F, act.getServiceHelper().getEquipButtonRegion().j(), act.getVertexBufferObjectManager(), i);
			this.rowPricePanels[i].a(this.rowPriceBgs[i].a(), this.rowPriceBgs[i].b() - 3.0F);
			a((org.andengine.c.c.d)this.rowPricePanels[i]);
			this.rows[i].b(this.rowPricePanels[i]);
			
			this.rowButtonTexts[i] = new b_2(0.0F, 1000.0F, texts[3], "                    ", act.getVertexBufferObjectManager());
			// The label is centered inside the price panel, with 3 added to the second coordinate
			// like the other panel contents.
			this.rowButtonTexts[i].a(this.rowPricePanels[i].k() / 2.0F - this.rowButtonTexts[i].k() / 2.0F, this.rowPricePanels[i].l() / 2.0F - this.rowButtonTexts[i].l() / 2.0F + 3.0F);
			this.rowPricePanels[i].b(this.rowButtonTexts[i]);
			
			this.rowLeftArrows[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getUpgradeButtonRegion(), act.getVertexBufferObjectManager());
			this.rowLeftArrows[i].c(0.0F, 0.0F, 0.0F, 0.2F);
			// The upgrade background goes 10 before the price panel: the price panel's a() minus
			// its own k() minus 10.
			this.rowLeftArrows[i].a(this.rowPricePanels[i].a() - this.rowLeftArrows[i].k() - 10.0F, this.rowBackgrounds[i].b() + 29.0F - this.rowLeftArrows[i].l() / 2.0F);
			this.rows[i].b(this.rowLeftArrows[i]);
			
			this.rowLeftPanels[i] = new SlotItemTouchListener(this, 0.0F, 1000.0F, act.getServiceHelper().getUpgradeButtonRegion(), act.getVertexBufferObjectManager(), i);
			this.rowLeftPanels[i].a(this.rowLeftArrows[i].a(), this.rowLeftArrows[i].b() - 3.0F);
			a((org.andengine.c.c.d)this.rowLeftPanels[i]);
			this.rows[i].b(this.rowLeftPanels[i]);
			
			this.rowRightArrows[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getUpgradeIconRegion(), act.getVertexBufferObjectManager());
			// Inside the upgrade panel, the arrow sits 8 from the start, the currency icon 8 from
			// the end, and the price text 4 before the currency icon. The "+3" on each second
			// coordinate matches the 3 that the panel sits above its background.
			this.rowRightArrows[i].a(8.0F, this.rowLeftPanels[i].l() / 2.0F - this.rowRightArrows[i].l() / 2.0F + 3.0F);
			this.rowLeftPanels[i].b(this.rowRightArrows[i]);
			this.rowRightPanels[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getCurrencyIconRegion().j(), act.getVertexBufferObjectManager());
			this.rowRightPanels[i].a(this.rowLeftPanels[i].k() - this.rowRightPanels[i].k() - 8.0F, this.rowLeftPanels[i].l() / 2.0F - this.rowRightPanels[i].l() / 2.0F + 3.0F);
			this.rowLeftPanels[i].b(this.rowRightPanels[i]);
			
			this.rowRightTexts[i] = new b_2(0.0F, 1000.0F, texts[3], "                    ", act.getVertexBufferObjectManager());
			this.rowRightTexts[i].a("120");
			this.rowRightTexts[i].a(this.rowRightPanels[i].a() - this.rowRightTexts[i].k() - 4.0F, this.rowLeftPanels[i].l() / 2.0F - this.rowRightTexts[i].l() / 2.0F + 2.0F + 3.0F);
			this.rowLeftPanels[i].b(this.rowRightTexts[i]);
			
			this.rowBadges[i] = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getLevelIconRegion(), act.getVertexBufferObjectManager());
			// The badge sits 20 from the background's far edge. The "Niv 14" text is a placeholder
			// that setupRow replaces whenever it shows this text.
			this.rowBadges[i].a(this.rowBackgrounds[i].k() - this.rowBadges[i].k() - 20.0F, 29.0F - this.rowBadges[i].l() / 2.0F);
			this.rows[i].b(this.rowBadges[i]);
			
			this.rowLevelTexts[i] = new b_2(0.0F, 1000.0F, texts[3], "                             ", act.getVertexBufferObjectManager());
			this.rowLevelTexts[i].a(0.3372549F, 0.23529412F, 0.45882353F);
			this.rowLevelTexts[i].a("Niv 14");
			this.rowLevelTexts[i].a(this.rowBadges[i].a() - this.rowLevelTexts[i].k() - 20.0F, 29.0F - this.rowLevelTexts[i].l() / 2.0F + 3.0F);
			this.rows[i].b(this.rowLevelTexts[i]);
		}
		
		// The help parts are created after all rows and added through the scene's b call.
		// loadDefaultRows passes (0, 1000) to all five of them.
		this.helpPanelA = new HelpPanelA(act);
		super.b(this.helpPanelA);
		
		this.helpPanelB = new HelpPanelB(act);
		super.b(this.helpPanelB);
		
		this.helpBox = new org.andengine.c.b.b(0.0F, 1000.0F, 395.0F, 177.0F, act.getVertexBufferObjectManager());
		this.helpBox.a(1.0F, 1.0F, 1.0F);
		super.b(this.helpBox);
		
		this.helpArrow = new BoundarySprite(0.0F, 1000.0F, act.getServiceHelper().getHelpArrowRegion(), act.getVertexBufferObjectManager());
		super.b(this.helpArrow);
		
		this.helpText = new WrappedText(0.0F, 1000.0F, 30, true, texts[4], "                                                                                                                                                                           ", act);
		this.helpText.a(0.0F, 0.0F, 0.0F);
		super.b(this.helpText);
		
		// In the partner version both counters and their texts get (0, 1000). setLevelCount and
		// setNextCount derive their text's coordinates from the panel, so a later call keeps the
		// text with the panel.
		if (act.isPartnerVersion())
		{
			this.levelCounterBg.a(0.0F, 1000.0F);
			this.levelCounterPanel.a(0.0F, 1000.0F);
			this.levelCounterText.a(0.0F, 1000.0F);
			this.nextCounterBg.a(0.0F, 1000.0F);
			this.nextCounterPanel.a(0.0F, 1000.0F);
			this.nextCounterText.a(0.0F, 1000.0F);
		}
	}
	
	/**
	 * Worlds 0 to 5 pick fixed slot lists, and any other value picks the last list. In the partner
	 * version world 3 drops slot (1, 1), leaving 12 slots instead of 13. advanceRow runs first so
	 * an expanded row is collapsed before rows are refilled.
	 */
	void layoutWorld(int worldIndex)
	{
		advanceRow();
		
		LevelSlot[] slots;
		if (worldIndex == 0) slots = new LevelSlot[] { new LevelSlot(0, 1), new LevelSlot(7, 1), new LevelSlot(12, 1), new LevelSlot(19, 1), new LevelSlot(24, 1), new LevelSlot(1, 2), new LevelSlot(6, 2), new LevelSlot(12, 2), new LevelSlot(
				16, 2), new LevelSlot(23, 2), new LevelSlot(0, 3), new LevelSlot(6, 3), new LevelSlot(13, 3), new LevelSlot(18, 3), new LevelSlot(23, 3), new LevelSlot(27, 3) };
		else if (worldIndex == 1) slots = new LevelSlot[] { new LevelSlot(3, 1), new LevelSlot(11, 1), new LevelSlot(18, 1), new LevelSlot(26, 1), new LevelSlot(2, 2), new LevelSlot(24, 2), new LevelSlot(2, 3), new LevelSlot(21,
				3), new LevelSlot(28, 3) };
		else if (worldIndex == 2) slots = new LevelSlot[] { new LevelSlot(30, 1), new LevelSlot(32, 1), new LevelSlot(33, 1), new LevelSlot(34, 1), new LevelSlot(2, 1), new LevelSlot(6, 1), new LevelSlot(10, 1),
				new LevelSlot(14, 1), new LevelSlot(16, 1), new LevelSlot(21, 1), new LevelSlot(22, 1), new LevelSlot(28, 1), new LevelSlot(3, 2), new LevelSlot(7, 2), new LevelSlot(13, 2), new LevelSlot(17, 2),
				new LevelSlot(20, 2), new LevelSlot(27, 2), new LevelSlot(3, 3), new LevelSlot(7, 3), new LevelSlot(12, 3), new LevelSlot(17, 3), new LevelSlot(25, 3) };
		else if (worldIndex == 3)
		{
			if (!this.activity.isPartnerVersion()) slots = new LevelSlot[] { new LevelSlot(1, 1), new LevelSlot(5, 1), new LevelSlot(15, 1), new LevelSlot(25, 1), new LevelSlot(4, 2), new LevelSlot(10, 2), new LevelSlot(18, 2),
					new LevelSlot(22, 2), new LevelSlot(5, 3), new LevelSlot(11, 3), new LevelSlot(15, 3), new LevelSlot(20, 3), new LevelSlot(24, 3) };
			else slots = new LevelSlot[] { new LevelSlot(5, 1), new LevelSlot(15, 1), new LevelSlot(25, 1), new LevelSlot(4, 2), new LevelSlot(10, 2), new LevelSlot(18, 2), new LevelSlot(22, 2), new LevelSlot(5, 3), new LevelSlot(11, 3),
					new LevelSlot(15, 3), new LevelSlot(20, 3), new LevelSlot(24, 3) };
		}
		else if (worldIndex == 4) slots = new LevelSlot[] { new LevelSlot(31, 1), new LevelSlot(8, 1), new LevelSlot(17, 1), new LevelSlot(23, 1), new LevelSlot(8, 2), new LevelSlot(14, 2), new LevelSlot(21, 2),
				new LevelSlot(10, 3), new LevelSlot(22, 3), new LevelSlot(29, 3) };
		else if (worldIndex == 5) slots = new LevelSlot[] { new LevelSlot(29, 1), new LevelSlot(11, 2), new LevelSlot(26, 2), new LevelSlot(9, 3), new LevelSlot(16, 3), new LevelSlot(26, 3) };
		else slots = new LevelSlot[] { new LevelSlot(4, 1), new LevelSlot(9, 1), new LevelSlot(13, 1), new LevelSlot(20, 1), new LevelSlot(27, 1), new LevelSlot(5, 2), new LevelSlot(9, 2), new LevelSlot(15, 2), new LevelSlot(19, 2),
				new LevelSlot(25, 2), new LevelSlot(4, 3), new LevelSlot(8, 3), new LevelSlot(14, 3), new LevelSlot(19, 3) };
		
		// Every entry starts as (-1, -1) so the counting loop below can stop at the first unused
		// entry.
		LevelSlot[] arrrrgh = new LevelSlot[slots.length];
		for (int j = 0; j < arrrrgh.length; j++)
			arrrrgh[j] = new LevelSlot(-1, -1);
		
		// Collect the available slots, ordered by their level value (1..99)
		int count = 0;
		// u runs from 1 to 99 in the outer loop, so slots come out ordered by their parsed value,
		// and ties keep list order. For example, slots with values 4, 2, 4 come out as the second,
		// the first, the third. A value outside 1 to 99 is never taken. Each slot is parsed on
		// every pass, 99 times in all, and Integer.parseInt throws NumberFormatException for text
		// that is not an int.
		for (int u = 1; u < 100; u++)
		{
			int result;
			for (int i = 0; i < arrrrgh.length; i++)
			{
				// Type 1 reads getLevelCosts, type 2 reads getWorldLevelsA, and any other type
				// reads getWorldLevelsB. setupRow uses these same arrays as cost_a and shows that
				// value after the level label.
				if (slots[i].getItemType() == 1) result = Integer.parseInt(this.activity.getLevelCosts()[slots[i].getItemId()]);
				else if (slots[i].getItemType() == 2) result = Integer.parseInt(this.activity.getWorldLevelsA()[slots[i].getItemId()]);
				else result = Integer.parseInt(this.activity.getWorldLevelsB()[slots[i].getItemId()]);
				
				if (result == u)
				{
					if (slots[i].getItemType() == 1)
					{
						// A slot qualifies when its state entry equals 1 or its flag entry is
						// true. For each type the flag array is the one setupRow reads as
						// unlocked_a.
						if (this.activity.getItemStatesA()[slots[i].getItemId()] == 1 || this.activity.getLevelFlagsA()[slots[i].getItemId()])
						{
							arrrrgh[count] = slots[i];
							count++;
						}
					}
					else if (slots[i].getItemType() == 2)
					{
						if (this.activity.getItemStatesB()[slots[i].getItemId()] == 1 || this.activity.getItemFlagsC()[slots[i].getItemId()])
						{
							arrrrgh[count] = slots[i];
							count++;
						}
					}
					else
					{
						if (this.activity.getItemStatesC()[slots[i].getItemId()] == 1 || this.activity.getItemFlagsD()[slots[i].getItemId()])
						{
							arrrrgh[count] = slots[i];
							count++;
						}
					}
				}
			}
		}
		
		// count only grows from 0 and fills entries in order, so temcount ends up equal to count.
		int temcount = 0;
		for (int k = 0; k < arrrrgh.length; k++)
		{
			if (arrrrgh[k].getItemId() != -1) temcount++;
			else break;
		}
		
		for (int k = 0; k < temcount; k++)
			setupRow(k, arrrrgh[k].getItemId(), arrrrgh[k].getItemType());
		
		// Rows past the filled count get (-2000, 0), the same pair setupRow uses for row parts it
		// leaves out.
		for (int k = temcount; k < this.rows.length; k++)
			this.rows[k].a(-2000.0F, 0.0F);
		
		// Only the last filled row gets 58 instead of the 116 that setupRow gives every row.
		this.rowBackgrounds[temcount - 1].l(58.0F);
		
		// The thresholds differ. The description flag is false below 6 rows, while
		// setChildrenAlpha is false at 6 rows or fewer, so exactly 6 rows give true to the
		// description and false to the scroller.
		if (temcount < 6) this.rowDescriptions[temcount - 1].a(false);
		else this.rowDescriptions[temcount - 1].a(true);
		
		this.visibleRowCount = temcount;
		
		if (temcount <= 6) this.scrollPanel.setChildrenAlpha(false);
		else this.scrollPanel.setChildrenAlpha(true);
		
		this.scrollPanel.resetScroll();
		// The content length is temcount × 58 plus scrollPanel.b(), so 6 rows give 348 plus b().
		// resetScroll runs before the length is set.
		this.scrollPanel.setContentLength((int)(temcount * 58 + this.scrollPanel.b()));
	}
	
	// Collapses an expanded row and moves the rows below it back up
	private void shiftRowsUp(int lockRow)
	{
		// steps is 1, so the loop runs once and each divided amount is the full amount. rowHeight
		// / steps is integer division: with steps 4 it gives 14, and four passes would total 56
		// rather than 58. The float divisions of 90 and 0.5 would split exactly.
		int rowHeight = 58;
		int steps = 1;
		
		for (int k = 0; k < steps; k++)
		{
			// The icon's a_ is given aj() minus 90, and the frame's g is given am() minus 0.5. The
			// title's first coordinate drops by 58 while its second is kept.
			this.rowIcons[lockRow].a_(this.rowIcons[lockRow].aj() + 90.0F / steps * -1.0F);
			this.rowFrames[lockRow].g(this.rowFrames[lockRow].am() + 0.5F / steps * -1.0F);
			
			this.rowTitles[lockRow].a(this.rowTitles[lockRow].a() + rowHeight / steps * -1.0F, this.rowTitles[lockRow].b());
			// The info parts and the description are placed again from the title's new
			// coordinates, using the same offsets as the constructor.
			this.rowInfoBgs[lockRow].a(this.rowTitles[lockRow].a(), this.rowTitles[lockRow].b() + this.rowTitles[lockRow].l() - 1.0F + 10.0F);
			this.rowInfoPanels[lockRow].a(this.rowInfoBgs[lockRow].a() + 6.0F, this.rowInfoBgs[lockRow].b() + 4.0F);
			this.rowInfoTexts[lockRow].a(this.rowInfoBgs[lockRow].a() + 6.0F, this.rowInfoBgs[lockRow].b() + 4.0F);
			this.rowDescriptions[lockRow].a(this.rowInfoBgs[lockRow].a(), this.rowInfoBgs[lockRow].b() + this.rowInfoBgs[lockRow].l() + 1.0F);
			
			// The partner version gives the info parts (-200, 0) again, as setupRow does.
			if (this.activity.isPartnerVersion())
			{
				this.rowInfoBgs[lockRow].a(-200.0F, 0.0F);
				this.rowInfoPanels[lockRow].a(-200.0F, 0.0F);
				this.rowInfoTexts[lockRow].a(-200.0F, 0.0F);
			}
			
			// Every row after lockRow up to index 22 gets its second coordinate reduced by 58,
			// including rows that were given (-2000, 0).
			for (int i = lockRow + 1; i < this.rows.length; i++)
				this.rows[i].a(this.rows[i].a(), this.rows[i].b() + rowHeight / steps * -1.0F);
		}
		// Clearing the flag afterward means advanceRow will not pick this row again.
		this.rowUnlocked[lockRow] = false;
		this.pendingRefresh = false;
	}
	
	final void resetSelection()
	{
		// All seven tabs get frame 0 of getWorldTabFrames and a false worldSelected entry. Each
		// p() change in this class is followed by s().c on the same sprite, as it is here.
		for (int i = 0; i < 7; i++)
		{
			this.worldSelected[i] = false;
			this.worldButtons[i].p().a(this.activity.getTimerHelper().getWorldTabFrames()[0].getFrameX(), this.activity.getTimerHelper().getWorldTabFrames()[0].getFrameY());
			this.worldButtons[i].s().c(this.worldButtons[i]);
		}
	}
	
	/**
	 * Runs two help steps, 9 and 10, on a fixed setup: tab 2 gets frame 1 and worldSelected[2],
	 * world 2 is laid out, and item id 6 of type 1 is selected, which is slot (6, 1) in world 2's
	 * list. Any other index gets only this shared setup and both help panels at (0, 1000).
	 */
	public void showHelp(int helpIndex)
	{
		this.resetSelection();
		
		this.worldSelected[2] = true;
		this.worldButtons[2].p().a(this.activity.getTimerHelper().getWorldTabFrames()[1].getFrameX(), this.activity.getTimerHelper().getWorldTabFrames()[1].getFrameY());
		this.worldButtons[2].s().c(this.worldButtons[2]);
		
		this.layoutWorld(2);
		
		this.selectItem(6, 1);
		
		// Scrolls 58 past the position selectItem chose, then disables scrolling. In this class
		// only loadDefaultRows enables it again.
		this.scrollPanel.scrollTo(this.scrollPanel.getScrollPosition() + 58.0F);
		this.scrollPanel.setScrollEnabled(Boolean.valueOf(false));
		
		this.helpPanelA.a(0.0F, 1000.0F);
		this.helpPanelB.a(0.0F, 1000.0F);
		
		if (helpIndex == 9)
		{
			// Step 9 passes 80 minus the current currency to setCredit, then 80 to addCredits. For
			// example, with currency 30 it passes (50, 1), then 80.
			this.activity.getGameStats().setCredit(80 - this.activity.getCurrency(), 1);
			this.activity.addCredits(80);
			
			this.helpPanelA.a(0.0F, 0.0F);
			this.helpBox.h(345.0F, 157.0F);
			// The box is given 345 and 157 through h, and then 800 minus its k() minus 200 with
			// 240. Step 10 uses 100 and 120 instead. The arrow then takes the box's far edge minus
			// its own k() minus 2, and sits above the box with 8 added.
			this.helpBox.a(800.0F - this.helpBox.k() - 200.0F, 240.0F);
			this.helpArrow.d(false);
			this.helpArrow.e(false);
			this.helpArrow.a(this.helpBox.a() + this.helpBox.k() - this.helpArrow.k() - 2.0F, this.helpBox.b() - this.helpArrow.l() + 8.0F);
			// Every "%@" in the help string is replaced with the item title string.
			String result = this.activity.getString(R.string.HELP_FTU_BUYITEM).replace("%@", this.activity.getString(R.string.PARK_ITEM_ROCKETYELLOW_TITLE));
			this.helpText.setText(result);
			// The text is centered on the box: the box's middle minus half the first line's width,
			// and the box's vertical middle minus half the total height.
			this.helpText.a(this.helpBox.a() + this.helpBox.k() / 2.0F - this.helpText.getFirstLineWidth() / 2.0F, this.helpBox.b() + this.helpBox.l() / 2.0F - this.helpText.getTotalHeight() / 2.0F);
		}
		else if (helpIndex == 10)
		{
			this.helpPanelB.a(0.0F, 0.0F);
			this.helpBox.h(345.0F, 157.0F);
			this.helpBox.a(800.0F - this.helpBox.k() - 100.0F, 120.0F);
			this.helpArrow.d(false);
			this.helpArrow.e(false);
			this.helpArrow.a(this.helpBox.a() + this.helpBox.k() - this.helpArrow.k() - 2.0F, this.helpBox.b() - this.helpArrow.l() + 8.0F);
			// Step 10 shows its string as-is and does not touch the credits.
			this.helpText.setText(this.activity.getString(R.string.HELP_FTU_GOTRY));
			this.helpText.a(this.helpBox.a() + this.helpBox.k() / 2.0F - this.helpText.getFirstLineWidth() / 2.0F, this.helpBox.b() + this.helpBox.l() / 2.0F - this.helpText.getTotalHeight() / 2.0F);
		}
	}
	
	/**
	 * Takes the first row whose id and type both match, and does nothing when none match. It gives
	 * that row the same state setupRow gives an unlocked, non-removable item: the EQUIP string,
	 * equip frame 0, and (-2000, 0) for the equip background. The label is centered again because
	 * its k() changed. Upgrade controls and other parts are left as they were.
	 */
	public void markEquipped(int id, int type)
	{
		int row = -1;
		for (int i = 0; i < this.rowItemIds.length; i++)
		{
			if (this.rowItemIds[i] == id && this.rowItemTypes[i] == type)
			{
				row = i;
				break;
			}
		}
		if (row == -1) return;
		
		this.rowButtonTexts[row].a(this.activity.getString(R.string.BUTTON_EQUIP));
		this.rowPricePanels[row].p().a(this.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameX(), this.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameY());
		this.rowPricePanels[row].s().c(this.rowPricePanels[row]);
		this.rowButtonTexts[row].a(this.rowPricePanels[row].k() / 2.0F - this.rowButtonTexts[row].k() / 2.0F, this.rowPricePanels[row].l() / 2.0F - this.rowButtonTexts[row].l() / 2.0F + 3.0F);
		
		this.rowEquipBgs[row].a(-2000.0F, 0.0F);
	}
	
	/**
	 * id must be a valid index into every array read for the chosen type: type 1, type 2, or any
	 * other value. For row 0 the first-row tag is cleared first. setupRow itself may place it
	 * again further down, so this order matters.
	 */
	public void setupRow(int row, int id, int type)
	{
		if (row == 0)
		{
			this.firstRowTagPanel.a(-2000.0F, 0.0F);
			this.firstRowTagBg.a(-2000.0F, 0.0F);
		}
		SpriteFrame[] defs;
		String[] infos;
		String[] names_a;
		String[] cost_a;
		boolean new_a;
		boolean equipped_a;
		boolean unlocked_a;
		boolean removable_a;
		int item_level_a;
		int requirement_a;
		int cost_b;
		int bonus_b;
		// For type 1, titles come from getItemNamesA and descriptions from getItemIdsA. For type
		// 2, titles come from getItemIdsB and descriptions from getItemNamesB. For any other type,
		// titles come from getItemNamesC and descriptions from getItemNamesD. requirement_a comes
		// from getAuthorizedWorld, getWorldBonus or getItemLevel, and bonus_b comes from the
		// matching price or bonus call at the item's current level.
		if (type == 1)
		{
			defs = this.activity.getItemDefsA();
			infos = this.activity.getItemIdsA();
			names_a = this.activity.getItemNamesA();
			cost_a = this.activity.getLevelCosts();
			new_a = this.activity.getItemFlagsK()[id];
			equipped_a = this.activity.getBonusFlagsA()[id];
			unlocked_a = this.activity.getLevelFlagsA()[id];
			removable_a = this.activity.getItemFlagsN()[id];
			item_level_a = this.activity.getUpgradeLevelsA()[id];
			requirement_a = this.activity.getAuthorizedWorld(id);
			cost_b = this.activity.getUnlockPricesA()[id];
			bonus_b = this.activity.getItemPriceMonde2(id, item_level_a);
		}
		else if (type == 2)
		{
			defs = this.activity.getItemDefsB();
			infos = this.activity.getItemNamesB();
			names_a = this.activity.getItemIdsB();
			cost_a = this.activity.getWorldLevelsA();
			new_a = this.activity.getItemFlagsL()[id];
			equipped_a = this.activity.getBonusFlagsB()[id];
			unlocked_a = this.activity.getItemFlagsC()[id];
			removable_a = this.activity.getItemFlagsO()[id];
			item_level_a = this.activity.getUpgradeLevelsB()[id];
			requirement_a = this.activity.getWorldBonus(id);
			cost_b = this.activity.getUnlockPricesB()[id];
			bonus_b = this.activity.getItemPriceMonde3(id, item_level_a);
		}
		else
		{
			defs = this.activity.getItemDefsC();
			infos = this.activity.getItemNamesD();
			names_a = this.activity.getItemNamesC();
			cost_a = this.activity.getWorldLevelsB();
			new_a = this.activity.getItemFlagsM()[id];
			equipped_a = this.activity.getBonusFlagsC()[id];
			unlocked_a = this.activity.getItemFlagsD()[id];
			removable_a = this.activity.getItemFlagsP()[id];
			item_level_a = this.activity.getUpgradeLevelsC()[id];
			requirement_a = this.activity.getItemLevel(id);
			cost_b = this.activity.getUnlockPricesC()[id];
			bonus_b = this.activity.getItemBonusMonde3(id, item_level_a);
		}
		
		// Type 1 ids 30 to 34 get item box frame 1 and the premium icon on both currency icons.
		// These are exactly the five ids loadDefaultRows shows. All other items get frame 0 and
		// the coin icon.
		if (type == 1 && (id == 30 || id == 31 || id == 32 || id == 33 || id == 34))
		{
			this.rowFrames[row].p().a(this.activity.getTimerHelper().getItemBoxFrames()[1].getFrameX(), this.activity.getTimerHelper().getItemBoxFrames()[1].getFrameY());
			this.rowCountPanels[row].p().a(this.activity.getTimerHelper().getPremiumIconFrame().getFrameX(), this.activity.getTimerHelper().getPremiumIconFrame().getFrameY());
			this.rowCountPanels[row].p().a(this.activity.getTimerHelper().getPremiumIconFrame().getFrameWidth());
			this.rowCountPanels[row].p().b(this.activity.getTimerHelper().getPremiumIconFrame().getFrameHeight());
			this.rowCountPanels[row].h(this.activity.getTimerHelper().getPremiumIconFrame().getFrameWidth(), this.activity.getTimerHelper().getPremiumIconFrame().getFrameHeight());
			this.rowRightPanels[row].p().a(this.activity.getTimerHelper().getPremiumIconFrame().getFrameX(), this.activity.getTimerHelper().getPremiumIconFrame().getFrameY());
			this.rowRightPanels[row].p().a(this.activity.getTimerHelper().getPremiumIconFrame().getFrameWidth());
			this.rowRightPanels[row].p().b(this.activity.getTimerHelper().getPremiumIconFrame().getFrameHeight());
			this.rowRightPanels[row].h(this.activity.getTimerHelper().getPremiumIconFrame().getFrameWidth(), this.activity.getTimerHelper().getPremiumIconFrame().getFrameHeight());
		}
		else
		{
			this.rowFrames[row].p().a(this.activity.getTimerHelper().getItemBoxFrames()[0].getFrameX(), this.activity.getTimerHelper().getItemBoxFrames()[0].getFrameY());
			this.rowCountPanels[row].p().a(this.activity.getTimerHelper().getCoinIconFrame().getFrameX(), this.activity.getTimerHelper().getCoinIconFrame().getFrameY());
			this.rowCountPanels[row].p().a(this.activity.getTimerHelper().getCoinIconFrame().getFrameWidth());
			this.rowCountPanels[row].p().b(this.activity.getTimerHelper().getCoinIconFrame().getFrameHeight());
			this.rowCountPanels[row].h(this.activity.getTimerHelper().getCoinIconFrame().getFrameWidth(), this.activity.getTimerHelper().getCoinIconFrame().getFrameHeight());
			this.rowRightPanels[row].p().a(this.activity.getTimerHelper().getCoinIconFrame().getFrameX(), this.activity.getTimerHelper().getCoinIconFrame().getFrameY());
			this.rowRightPanels[row].p().a(this.activity.getTimerHelper().getCoinIconFrame().getFrameWidth());
			this.rowRightPanels[row].p().b(this.activity.getTimerHelper().getCoinIconFrame().getFrameHeight());
			this.rowRightPanels[row].h(this.activity.getTimerHelper().getCoinIconFrame().getFrameWidth(), this.activity.getTimerHelper().getCoinIconFrame().getFrameHeight());
		}
		// Each of the three sprites whose p() changed above gets s().c.
		this.rowFrames[row].s().c(this.rowFrames[row]);
		this.rowCountPanels[row].s().c(this.rowCountPanels[row]);
		this.rowRightPanels[row].s().c(this.rowRightPanels[row]);
		
		// Every filled row gets 116 here, and the layout methods then give 58 to the last row. The
		// row's coordinates are reset with the constructor formula, which undoes any offset
		// shiftRowsUp gave it.
		this.rowBackgrounds[row].l(116.0F);
		
		this.rowDescriptions[row].a(true);
		
		this.rows[row].a(this.scrollPanel.a(), this.scrollPanel.b() + row * 58);
		
		this.rowItemIds[row] = id;
		this.rowItemTypes[row] = type;
		this.rowEquipped[row] = equipped_a;
		
		// The tag and equip backgrounds are cleared first. The unlocked, removable branch below
		// places the equip background again.
		this.rowTagBgs[row].a(-2000.0F, 0.0F);
		this.rowEquipBgs[row].a(-2000.0F, 0.0F);
		
		this.rowItemImages[row].p().a(defs[id].getFrameX(), defs[id].getFrameY());
		this.rowItemImages[row].p().a(defs[id].getFrameWidth());
		this.rowItemImages[row].p().b(defs[id].getFrameHeight());
		this.rowItemImages[row].h(defs[id].getFrameWidth(), defs[id].getFrameHeight());
		this.rowItemImages[row].a(this.rowFrames[row].k() / 2.0F - this.rowItemImages[row].k() / 2.0F, this.rowFrames[row].l() / 2.0F - this.rowItemImages[row].l() / 2.0F);
		this.rowItemImages[row].s().c(this.rowItemImages[row]);
		
		// The info background is placed from the title before the description is placed under it.
		this.rowInfoBgs[row].a(this.rowTitles[row].a(), this.rowTitles[row].b() + this.rowTitles[row].l() - 1.0F + 10.0F);
		
		this.rowTitles[row].a(names_a[id]);
		
		this.rowDescriptions[row].setText(infos[id]);
		this.rowDescriptions[row].a(this.rowInfoBgs[row].a(), this.rowInfoBgs[row].b() + this.rowInfoBgs[row].l() + 1.0F);
		
		if (this.activity.isPartnerVersion())
		{
			this.rowInfoBgs[row].a(-200.0F, 0.0F);
			this.rowInfoPanels[row].a(-200.0F, 0.0F);
			this.rowInfoTexts[row].a(-200.0F, 0.0F);
		}
		
		// (68, 66) is the badge's constructor placement. Items without new_a get (-2000, 0).
		if (new_a) this.rowNewBadges[row].a(68.0F, 66.0F);
		else this.rowNewBadges[row].a(-2000.0F, 0.0F);
		
		// The non-partner version has three states: equipped_a true with unlocked_a false,
		// unlocked_a true, or neither.
		if (!this.activity.isPartnerVersion())
		{
			// This state shows cost_b in the balloon slot with the premium icon, and hides the
			// price and upgrade controls.
			if (equipped_a && !unlocked_a)
			{
				this.rowEquipBgs[row].a(-2000.0F, 0.0F);
				this.rowPriceBgs[row].a(-2000.0F, 0.0F);
				this.rowPricePanels[row].a(-2000.0F, 0.0F);
				this.rowButtonTexts[row].a(-2000.0F, 0.0F);
				this.rowLeftArrows[row].a(-2000.0F, 0.0F);
				this.rowLeftPanels[row].a(-2000.0F, 0.0F);
				this.rowRightTexts[row].a(-2000.0F, 0.0F);
				this.rowRightArrows[row].a(-2000.0F, 0.0F);
				this.rowRightPanels[row].a(-2000.0F, 0.0F);
				this.rowCountPanels[row].p().a(this.activity.getTimerHelper().getPremiumIconFrame().getFrameX(), this.activity.getTimerHelper().getPremiumIconFrame().getFrameY());
				this.rowCountPanels[row].p().a(this.activity.getTimerHelper().getPremiumIconFrame().getFrameWidth());
				this.rowCountPanels[row].p().b(this.activity.getTimerHelper().getPremiumIconFrame().getFrameHeight());
				this.rowCountPanels[row].h(this.activity.getTimerHelper().getPremiumIconFrame().getFrameWidth(), this.activity.getTimerHelper().getPremiumIconFrame().getFrameHeight());
				this.rowCountPanels[row].s().c(this.rowCountPanels[row]);
				this.rowBalloonSlots[row].p().a(this.activity.getTimerHelper().getPriceButtonFrame().getFrameX(), this.activity.getTimerHelper().getPriceButtonFrame().getFrameY());
				this.rowLockIcons[row].a(this.rowBackgrounds[row].a() + this.rowBackgrounds[row].k() - this.rowLockIcons[row].k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.rowLockIcons[row].l() / 2.0F);
				this.rowBalloonSlots[row].a(this.rowLockIcons[row].a(), this.rowLockIcons[row].b() - 3.0F);
				this.rowBalloonSlots[row].s().c(this.rowBalloonSlots[row]);
				this.rowCountTexts[row].a("" + cost_b);
				this.rowCountTexts[row].a(this.rowBalloonSlots[row].k() / 2.0F - (this.rowCountTexts[row].k() + this.rowCountPanels[row].k()) / 2.0F, this.rowBalloonSlots[row].l() / 2.0F - this.rowCountTexts[row].l() / 2.0F + 5.0F);
				this.rowCountPanels[row].a(this.rowCountTexts[row].a() + this.rowCountTexts[row].k() + 4.0F, this.rowBalloonSlots[row].l() / 2.0F - this.rowCountPanels[row].l() / 2.0F + 3.0F);
				// The label reads level label, cost_a[id], unlock label. It is right-aligned
				// leaving room for the balloon slot: background k() minus text k() minus slot k()
				// minus 20. For example, with 714, 150 and 120 the result is 424, and the badge
				// goes at 424 minus its k() minus 20.
				this.rowLevelTexts[row].a(this.activity.getString(R.string.GAME_RESULT_LEVEL) + " " + cost_a[id] + " " + this.activity.getString(R.string.SHOP_UNLOCK_ITEM));
				this.rowLevelTexts[row].a(this.rowBackgrounds[row].k() - this.rowLevelTexts[row].k() - this.rowBalloonSlots[row].k() - 20.0F, 29.0F - this.rowLevelTexts[row].l() / 2.0F + 3.0F);
				this.rowBadges[row].a(this.rowLevelTexts[row].a() - this.rowBadges[row].k() - 20.0F, 29.0F - this.rowBadges[row].l() / 2.0F);
				this.rowInfoPanels[row].h(0.0F, this.rowInfoPanels[row].l());
			}
			else
			{
				this.rowBadges[row].a(-2000.0F, 0.0F);
				this.rowLevelTexts[row].a(-2000.0F, 0.0F);
				
				// Unlocked items swap the balloon slot for the price button and, below level 5,
				// the upgrade button.
				if (unlocked_a)
				{
					this.rowLockIcons[row].a(-2000.0F, 0.0F);
					this.rowBalloonSlots[row].a(-2000.0F, 0.0F);
					this.rowCountPanels[row].a(-2000.0F, 0.0F);
					this.rowCountTexts[row].a(-2000.0F, 0.0F);
					this.rowPriceBgs[row].a(this.rowBackgrounds[row].a() + this.rowBackgrounds[row].k() - this.rowPriceBgs[row].k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.rowPriceBgs[row].l() / 2.0F);
					this.rowPricePanels[row].a(this.rowPriceBgs[row].a(), this.rowPriceBgs[row].b() - 3.0F);
					// A removable item shows REMOVE with equip frame 1, and the equip background
					// at 48 from the row's start. Otherwise it shows EQUIP with frame 0 and no
					// equip background.
					if (removable_a)
					{
						this.rowButtonTexts[row].a(this.activity.getString(R.string.BUTTON_REMOVE));
						this.rowPricePanels[row].p().a(this.activity.getTimerHelper().getEquipButtonFrames()[1].getFrameX(), this.activity.getTimerHelper().getEquipButtonFrames()[1].getFrameY());
						this.rowEquipBgs[row].a(this.rowBackgrounds[row].a() + 48.0F, this.rowBackgrounds[row].b());
					}
					else
					{
						this.rowButtonTexts[row].a(this.activity.getString(R.string.BUTTON_EQUIP));
						this.rowPricePanels[row].p().a(this.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameX(), this.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameY());
						this.rowEquipBgs[row].a(-2000.0F, 0.0F);
					}
					this.rowPricePanels[row].s().c(this.rowPricePanels[row]);
					this.rowButtonTexts[row].a(this.rowPricePanels[row].k() / 2.0F - this.rowButtonTexts[row].k() / 2.0F, this.rowPricePanels[row].l() / 2.0F - this.rowButtonTexts[row].l() / 2.0F + 3.0F);
					this.rowInfoBgs[row].a(this.rowTitles[row].a(), this.rowTitles[row].b() + this.rowTitles[row].l() - 1.0F + 10.0F);
					// 18.2 × level, so level 3 gives 54.6 and level 5 gives 91.
					this.rowInfoPanels[row].h(18.2F * item_level_a, this.rowInfoPanels[row].l());
					// Below level 5 the upgrade button shows bonus_b. At level 5 or more, all five
					// upgrade parts get (-2000, 0).
					if (item_level_a < 5)
					{
						this.rowLeftArrows[row].a(this.rowPricePanels[row].a() - this.rowLeftArrows[row].k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.rowLeftArrows[row].l() / 2.0F);
						this.rowLeftPanels[row].a(this.rowLeftArrows[row].a(), this.rowLeftArrows[row].b() - 3.0F);
						this.rowRightTexts[row].a("" + bonus_b);
						this.rowRightArrows[row].a(8.0F, this.rowLeftPanels[row].l() / 2.0F - this.rowRightArrows[row].l() / 2.0F + 3.0F);
						this.rowRightPanels[row].a(this.rowLeftPanels[row].k() - this.rowRightPanels[row].k() - 8.0F, this.rowLeftPanels[row].l() / 2.0F - this.rowRightPanels[row].l() / 2.0F + 3.0F);
						this.rowRightTexts[row].a(this.rowRightPanels[row].a() - this.rowRightTexts[row].k() - 4.0F, this.rowLeftPanels[row].l() / 2.0F - this.rowRightTexts[row].l() / 2.0F + 2.0F + 3.0F);
					}
					else
					{
						this.rowLeftArrows[row].a(-2000.0F, 0.0F);
						this.rowLeftPanels[row].a(-2000.0F, 0.0F);
						this.rowRightTexts[row].a(-2000.0F, 0.0F);
						this.rowRightArrows[row].a(-2000.0F, 0.0F);
						this.rowRightPanels[row].a(-2000.0F, 0.0F);
					}
				}
				else
				{
					// Items that are neither equipped_a nor unlocked show only the balloon slot or
					// the tag, and their info panel gets 0 through h.
					this.rowPriceBgs[row].a(-2000.0F, 0.0F);
					this.rowPricePanels[row].a(-2000.0F, 0.0F);
					this.rowButtonTexts[row].a(-2000.0F, 0.0F);
					this.rowLeftArrows[row].a(-2000.0F, 0.0F);
					this.rowLeftPanels[row].a(-2000.0F, 0.0F);
					this.rowRightTexts[row].a(-2000.0F, 0.0F);
					this.rowRightArrows[row].a(-2000.0F, 0.0F);
					this.rowRightPanels[row].a(-2000.0F, 0.0F);
					this.rowInfoPanels[row].h(0.0F, this.rowInfoPanels[row].l());
					// Type 1 id 1 shows the friend tag instead of the balloon slot. The tag
					// belongs to row 0, and here it is placed with this row's background
					// coordinates.
					if (type == 1 && id == 1)
					{
						this.rowBalloonSlots[row].a(-2000.0F, 0.0F);
						this.rowLockIcons[row].a(-2000.0F, 0.0F);
						this.rowCountTexts[row].a(-2000.0F, 0.0F);
						this.rowCountPanels[row].a(-2000.0F, 0.0F);
						this.firstRowTagBg.a(this.rowBackgrounds[row].a() + this.rowBackgrounds[row].k() - this.firstRowTagBg.k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.firstRowTagBg.l() / 2.0F);
						this.firstRowTagPanel.a(this.firstRowTagBg.a(), this.firstRowTagBg.b() - 3.0F);
					}
					else
					{
						this.rowBalloonSlots[row].p().a(this.activity.getTimerHelper().getPriceButtonFrame().getFrameX(), this.activity.getTimerHelper().getPriceButtonFrame().getFrameY());
						this.rowLockIcons[row].a(this.rowBackgrounds[row].a() + this.rowBackgrounds[row].k() - this.rowLockIcons[row].k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.rowLockIcons[row].l() / 2.0F);
						this.rowBalloonSlots[row].a(this.rowLockIcons[row].a(), this.rowLockIcons[row].b() - 3.0F);
						this.rowBalloonSlots[row].s().c(this.rowBalloonSlots[row]);
						// The slot shows requirement_a here, unlike the state above, which shows
						// cost_b.
						this.rowCountTexts[row].a("" + requirement_a);
						this.rowCountTexts[row].a(this.rowBalloonSlots[row].k() / 2.0F - (this.rowCountTexts[row].k() + this.rowCountPanels[row].k()) / 2.0F, this.rowBalloonSlots[row].l() / 2.0F - this.rowCountTexts[row].l() / 2.0F + 5.0F);
						this.rowCountPanels[row].a(this.rowCountTexts[row].a() + this.rowCountTexts[row].k() + 4.0F, this.rowBalloonSlots[row].l() / 2.0F - this.rowCountPanels[row].l() / 2.0F + 3.0F);
					}
				}
			}
		}
		else
		{
			// In the partner version equipped_a alone picks this state, whatever unlocked_a is.
			// Every button, the balloon slot included, gets (-2000, 0), and the label leaves out
			// the unlock string, so it is right-aligned without subtracting the slot's k().
			if (equipped_a)
			{
				this.rowEquipBgs[row].a(-2000.0F, 0.0F);
				this.rowPriceBgs[row].a(-2000.0F, 0.0F);
				this.rowPricePanels[row].a(-2000.0F, 0.0F);
				this.rowButtonTexts[row].a(-2000.0F, 0.0F);
				this.rowLeftArrows[row].a(-2000.0F, 0.0F);
				this.rowLeftPanels[row].a(-2000.0F, 0.0F);
				this.rowRightTexts[row].a(-2000.0F, 0.0F);
				this.rowRightArrows[row].a(-2000.0F, 0.0F);
				this.rowRightPanels[row].a(-2000.0F, 0.0F);
				this.rowCountPanels[row].a(-2000.0F, 0.0F);
				this.rowLockIcons[row].a(-2000.0F, 0.0F);
				this.rowBalloonSlots[row].a(-2000.0F, 0.0F);
				this.rowCountTexts[row].a(-2000.0F, 0.0F);
				this.rowLevelTexts[row].a(this.activity.getString(R.string.GAME_RESULT_LEVEL) + " " + cost_a[id]);
				this.rowLevelTexts[row].a(this.rowBackgrounds[row].k() - this.rowLevelTexts[row].k() - 20.0F, 29.0F - this.rowLevelTexts[row].l() / 2.0F + 3.0F);
				this.rowBadges[row].a(this.rowLevelTexts[row].a() - this.rowBadges[row].k() - 20.0F, 29.0F - this.rowBadges[row].l() / 2.0F);
				
				this.rowInfoPanels[row].h(0.0F, this.rowInfoPanels[row].l());
			}
			else
			{
				this.rowBadges[row].a(-2000.0F, 0.0F);
				this.rowLevelTexts[row].a(-2000.0F, 0.0F);
				// This mirrors the non-partner unlocked state, except that it does not pass 18.2 ×
				// level to the info panel or place the info background again. Those parts already
				// got (-200, 0) above.
				if (unlocked_a)
				{
					this.rowLockIcons[row].a(-2000.0F, 0.0F);
					this.rowBalloonSlots[row].a(-2000.0F, 0.0F);
					this.rowCountTexts[row].a(-2000.0F, 0.0F);
					this.rowCountPanels[row].a(-2000.0F, 0.0F);
					this.rowPriceBgs[row].a(this.rowBackgrounds[row].a() + this.rowBackgrounds[row].k() - this.rowPriceBgs[row].k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.rowPriceBgs[row].l() / 2.0F);
					this.rowPricePanels[row].a(this.rowPriceBgs[row].a(), this.rowPriceBgs[row].b() - 3.0F);
					if (removable_a)
					{
						this.rowButtonTexts[row].a(this.activity.getString(R.string.BUTTON_REMOVE));
						this.rowPricePanels[row].p().a(this.activity.getTimerHelper().getEquipButtonFrames()[1].getFrameX(), this.activity.getTimerHelper().getEquipButtonFrames()[1].getFrameY());
						this.rowEquipBgs[row].a(this.rowBackgrounds[row].a() + 48.0F, this.rowBackgrounds[row].b());
					}
					else
					{
						this.rowButtonTexts[row].a(this.activity.getString(R.string.BUTTON_EQUIP));
						this.rowPricePanels[row].p().a(this.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameX(), this.activity.getTimerHelper().getEquipButtonFrames()[0].getFrameY());
						this.rowEquipBgs[row].a(-2000.0F, 0.0F);
					}
					this.rowPricePanels[row].s().c(this.rowPricePanels[row]);
					this.rowButtonTexts[row].a(this.rowPricePanels[row].k() / 2.0F - this.rowButtonTexts[row].k() / 2.0F, this.rowPricePanels[row].l() / 2.0F - this.rowButtonTexts[row].l() / 2.0F + 3.0F);
					if (item_level_a < 5)
					{
						this.rowLeftArrows[row].a(this.rowPricePanels[row].a() - this.rowLeftArrows[row].k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.rowLeftArrows[row].l() / 2.0F);
						this.rowLeftPanels[row].a(this.rowLeftArrows[row].a(), this.rowLeftArrows[row].b() - 3.0F);
						this.rowRightTexts[row].a("" + bonus_b);
						this.rowRightArrows[row].a(8.0F, this.rowLeftPanels[row].l() / 2.0F - this.rowRightArrows[row].l() / 2.0F + 3.0F);
						this.rowRightPanels[row].a(this.rowLeftPanels[row].k() - this.rowRightPanels[row].k() - 8.0F, this.rowLeftPanels[row].l() / 2.0F - this.rowRightPanels[row].l() / 2.0F + 3.0F);
						this.rowRightTexts[row].a(this.rowRightPanels[row].a() - this.rowRightTexts[row].k() - 4.0F, this.rowLeftPanels[row].l() / 2.0F - this.rowRightTexts[row].l() / 2.0F + 2.0F + 3.0F);
					}
					else
					{
						this.rowLeftArrows[row].a(-2000.0F, 0.0F);
						this.rowLeftPanels[row].a(-2000.0F, 0.0F);
						this.rowRightTexts[row].a(-2000.0F, 0.0F);
						this.rowRightArrows[row].a(-2000.0F, 0.0F);
						this.rowRightPanels[row].a(-2000.0F, 0.0F);
					}
				}
				else
				{
					this.rowPriceBgs[row].a(-2000.0F, 0.0F);
					this.rowPricePanels[row].a(-2000.0F, 0.0F);
					this.rowButtonTexts[row].a(-2000.0F, 0.0F);
					this.rowLeftArrows[row].a(-2000.0F, 0.0F);
					this.rowLeftPanels[row].a(-2000.0F, 0.0F);
					this.rowRightTexts[row].a(-2000.0F, 0.0F);
					this.rowRightArrows[row].a(-2000.0F, 0.0F);
					this.rowRightPanels[row].a(-2000.0F, 0.0F);
					this.rowInfoPanels[row].h(0.0F, this.rowInfoPanels[row].l());
					if (type == 1 && id == 1)
					{
						this.rowBalloonSlots[row].a(-2000.0F, 0.0F);
						this.rowLockIcons[row].a(-2000.0F, 0.0F);
						this.rowCountTexts[row].a(-2000.0F, 0.0F);
						this.rowCountPanels[row].a(-2000.0F, 0.0F);
						this.firstRowTagBg.a(this.rowBackgrounds[row].a() + this.rowBackgrounds[row].k() - this.firstRowTagBg.k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.firstRowTagBg.l() / 2.0F);
						this.firstRowTagPanel.a(this.firstRowTagBg.a(), this.firstRowTagBg.b() - 3.0F);
					}
					else
					{
						this.rowBalloonSlots[row].p().a(this.activity.getTimerHelper().getPriceButtonFrame().getFrameX(), this.activity.getTimerHelper().getPriceButtonFrame().getFrameY());
						this.rowLockIcons[row].a(this.rowBackgrounds[row].a() + this.rowBackgrounds[row].k() - this.rowLockIcons[row].k() - 10.0F, this.rowBackgrounds[row].b() + 29.0F - this.rowLockIcons[row].l() / 2.0F);
						this.rowBalloonSlots[row].a(this.rowLockIcons[row].a(), this.rowLockIcons[row].b() - 3.0F);
						this.rowBalloonSlots[row].s().c(this.rowBalloonSlots[row]);
						this.rowCountTexts[row].a("" + requirement_a);
						this.rowCountTexts[row].a(this.rowBalloonSlots[row].k() / 2.0F - (this.rowCountTexts[row].k() + this.rowCountPanels[row].k()) / 2.0F, this.rowBalloonSlots[row].l() / 2.0F - this.rowCountTexts[row].l() / 2.0F + 5.0F);
						this.rowCountPanels[row].a(this.rowCountTexts[row].a() + this.rowCountTexts[row].k() + 4.0F, this.rowBalloonSlots[row].l() / 2.0F - this.rowCountPanels[row].l() / 2.0F + 3.0F);
					}
				}
			}
		}
	}
	
	/**
	 * All three header parts get (0, 1000) first. Then only colId 1, 2 or 3 gives (0, 0) to one of
	 * them, so any other value leaves all three at (0, 1000).
	 */
	public void highlightHeader(int colId)
	{
		this.headerBack.a(0.0F, 1000.0F);
		this.headerPanelA.a(0.0F, 1000.0F);
		this.headerPanelB.a(0.0F, 1000.0F);
		
		if (colId == 1) this.headerBack.a(0.0F, 0.0F);
		if (colId == 2) this.headerPanelA.a(0.0F, 0.0F);
		if (colId == 3) this.headerPanelB.a(0.0F, 0.0F);
	}
	
	/**
	 * Unlike markEquipped, this search has no break, so the last matching row wins.
	 */
	public void selectItem(int id, int type)
	{
		int target = -1;
		for (int i = 0; i < this.rowItemIds.length; i++)
		{
			if (this.rowItemIds[i] == id && this.rowItemTypes[i] == type) target = i;
		}
		// RowScrollTask is started on a new thread and is not joined. It runs alongside the scroll
		// calls below, and this method does not order the two.
		new Thread(new RowScrollTask(this, target, 1)).start();
		this.scrollPanel.scrollTo(80.0F - this.rows[target].b());
		
		// The offset is capped at row visibleRowCount - 5 so the list does not scroll past its
		// end. For example, with 10 rows and target 8, row 5 is used. With fewer than 5 visible
		// rows, row 0 is used.
		if (target > this.visibleRowCount - 5) this.scrollPanel.scrollTo(80.0F - this.rows[Math.max(0, this.visibleRowCount - 5)].b());
		else this.scrollPanel.scrollTo(80.0F - this.rows[target].b());
		
		// updateThumbs runs after the final scrollTo.
		this.scrollPanel.updateThumbs();
	}
	
	public void setLevelCount(int levelCount)
	{
		// The text is set before its coordinates are computed, because the formula uses the new
		// text's k().
		this.levelCounterText.a("" + levelCount);
		this.levelCounterText.a(this.levelCounterPanel.a() + this.levelCounterPanel.k() - 39.0F - this.levelCounterText.k() - 4.0F, this.levelCounterPanel.b() + this.levelCounterPanel.l() / 2.0F - this.levelCounterText.l() / 2.0F + 2.0F);
	}
	
	public void setNextCount(int nextCount)
	{
		// Uses the same order and offsets as setLevelCount, applied to the lower counter.
		this.nextCounterText.a("" + nextCount);
		this.nextCounterText.a(this.nextCounterPanel.a() + this.nextCounterPanel.k() - 39.0F - this.nextCounterText.k() - 4.0F, this.nextCounterPanel.b() + this.nextCounterPanel.l() / 2.0F - this.nextCounterText.l() / 2.0F + 2.0F);
	}
	
	public BoundarySprite[] getWorldLabels()
	{
		// Returns the field itself, so callers share the array with this scene.
		return this.worldLabels;
	}
	
	/**
	 * Hides all five help parts and enables scrolling again. All tabs get frame 0, but unlike
	 * resetSelection this leaves worldSelected unchanged. Then the same five type 1 items, ids 30
	 * to 34, are filled; the partner version orders them 31, 30, 34, 33, 32.
	 */
	public void loadDefaultRows()
	{
		this.helpPanelA.a(0.0F, 1000.0F);
		this.helpPanelB.a(0.0F, 1000.0F);
		this.helpBox.a(0.0F, 1000.0F);
		this.helpArrow.a(0.0F, 1000.0F);
		this.helpText.a(0.0F, 1000.0F);
		this.scrollPanel.setScrollEnabled(Boolean.valueOf(true));
		
		for (int i = 0; i < 7; i++)
		{
			this.worldButtons[i].p().a(this.activity.getTimerHelper().getWorldTabFrames()[0].getFrameX(), this.activity.getTimerHelper().getWorldTabFrames()[0].getFrameY());
			this.worldButtons[i].s().c(this.worldButtons[i]);
		}
		
		// Collapses an expanded row before refilling, as layoutWorld does.
		advanceRow();
		
		LevelSlot[] arrrrgh = new LevelSlot[5];
		for (int j = 0; j < arrrrgh.length; j++)
			arrrrgh[j] = new LevelSlot(-1, -1);
		
		if (!this.activity.isPartnerVersion())
		{
			arrrrgh[0].setItemId(30);
			arrrrgh[0].setItemType(1);
			arrrrgh[1].setItemId(31);
			arrrrgh[1].setItemType(1);
			arrrrgh[2].setItemId(32);
			arrrrgh[2].setItemType(1);
			arrrrgh[3].setItemId(33);
			arrrrgh[3].setItemType(1);
			arrrrgh[4].setItemId(34);
			arrrrgh[4].setItemType(1);
		}
		else
		{
			arrrrgh[0].setItemId(31);
			arrrrgh[0].setItemType(1);
			arrrrgh[1].setItemId(30);
			arrrrgh[1].setItemType(1);
			arrrrgh[2].setItemId(34);
			arrrrgh[2].setItemType(1);
			arrrrgh[3].setItemId(33);
			arrrrgh[3].setItemType(1);
			arrrrgh[4].setItemId(32);
			arrrrgh[4].setItemType(1);
		}
		// All five entries were set above, so the != -1 guard never skips one.
		for (int k = 0; k < arrrrgh.length; k++)
		{
			if (arrrrgh[k].getItemId() != -1) this.setupRow(k, arrrrgh[k].getItemId(), arrrrgh[k].getItemType());
		}
		
		for (int k = 5; k < this.rows.length; k++)
			this.rows[k].a(-2000.0F, 0.0F);
		
		// Row 4 is the last filled row and gets 58, as layoutWorld gives its last row.
		this.rowBackgrounds[4].l(58.0F);
		
		this.visibleRowCount = 5;
		
		// arrrrgh.length is always 5 here, so the first branch runs. It gives the same false
		// values layoutWorld gives for 5 rows.
		if (arrrrgh.length <= 6)
		{
			this.rowDescriptions[arrrrgh.length - 1].a(false);
			this.scrollPanel.setChildrenAlpha(false);
		}
		else
		{
			this.rowDescriptions[arrrrgh.length - 1].a(true);
			this.scrollPanel.setChildrenAlpha(true);
		}
		this.scrollPanel.resetScroll();
		// 290 is 5 × 58, matching layoutWorld's length formula for 5 rows.
		this.scrollPanel.setContentLength((int)(290 + this.scrollPanel.b()));
	}
	
	public void setWorldIndex(int index)
	{
		this.worldIndex = index;
	}
	
	/**
	 * Returns the first index whose rowUnlocked is true, or -1 when none is.
	 */
	public int findUnlockedRow()
	{
		for (int i = 0; i < this.rowUnlocked.length; i++)
		{
			if (this.rowUnlocked[i]) return i;
		}
		return -1;
	}
	
	/**
	 * Collapses only the first flagged row. Any later flagged rows stay flagged until another
	 * call.
	 */
	public void advanceRow()
	{
		for (int i = 0; i < this.rowUnlocked.length; i++)
		{
			if (this.rowUnlocked[i])
			{
				shiftRowsUp(i);
				break;
			}
		}
	}
	
	/**
	 * Sets the items page to 1, sends the same event name to each of the three loggers that is not
	 * null, then calls showCreditsScene(false).
	 */
	public void closeShop()
	{
		activity.getItemsModel().setPage(1);
		
		if (this.activity.getEventLogger() != null) this.activity.getEventLogger().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");
		if (this.activity.getSettingsUtil() != null) this.activity.getSettingsUtil().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");
		if (this.activity.getAfUtil() != null) this.activity.getAfUtil().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");
		
		activity.showCreditsScene(false);
	}
	
	/**
	 * Matches closeShop but ends with showCredits(). Both methods send the identical event name.
	 */
	public void openMainMenu()
	{
		activity.getItemsModel().setPage(1);
		
		if (this.activity.getEventLogger() != null) this.activity.getEventLogger().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");
		if (this.activity.getSettingsUtil() != null) this.activity.getSettingsUtil().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");
		if (this.activity.getAfUtil() != null) this.activity.getAfUtil().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");
		
		activity.showCredits();
	}
}
