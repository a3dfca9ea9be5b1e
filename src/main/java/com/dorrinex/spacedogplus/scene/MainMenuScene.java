/*
 * Builds the main menu and pause screen as one scene: the constructor creates every sprite, text
 * and button once. Later calls only hand them new value pairs through a(), using (0, 1000) for
 * elements the current layout does not place. layoutForMenu and showIntro switch between the
 * button row with titles and the tab view with backdrop and close control, each giving (0, 1000)
 * to what the other places. The button subclasses read the package-private frame and button fields
 * and call back into this scene, and ThumbnailLoader fills thumbnails on its own thread.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.scroller.HorizontalScroller;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.ThumbnailInfo;

import java.util.ArrayList;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;
import org.json.JSONArray;

public class MainMenuScene extends org.andengine.b.a.a.a {

	private HorizontalScroller bannerSprite;
	
	/**
	 * Package-private so the button classes can reach playClickSound, setDialogVisible and the
	 * other activity calls through owner.activity.
	 */
	MainActivity activity;

	/**
	 * Entries are passed to this.a(...) when setChildrenShown(true) runs and to this.b(...) when
	 * it runs with false.
	 */
	private ArrayList<BoundarySprite> childSprites;
	private BoundarySprite leftPanel;
	private BoundarySprite rightPanel;
	/**
	 * CloseButton3 reads these two and keeps closeFrame tied to backdrop's values.
	 */
	BoundarySprite closeFrame;
	BoundarySprite backdrop;
	private b_2 titleText;
	private b_2 titleShadow;
	private b_2 subtitleText;
	private b_2 subtitleShadow;
	private org.andengine.c.b.b dimmer;

	/**
	 * Each frame and button pair shares one texture region. The button is kept at its frame's a()
	 * and b() minus 3, and each handler's f() branch sets it to the frame's exact values.
	 */
	BoundarySprite startFrame;
	BoundarySprite startButton;
	
	BoundarySprite optionsFrame;
	BoundarySprite optionsButton;
	
	/**
	 * Despite the name, this pair shows and toggles the music setting, while optionsButton does
	 * the same for sound effects.
	 */
	BoundarySprite shopFrame;
	BoundarySprite shopButton;
	
	BoundarySprite continueFrame;
	BoundarySprite continueButton;
	
	/**
	 * quitButton's handler calls openStore, not any quit action.
	 */
	BoundarySprite quitFrame;
	BoundarySprite quitButton;

	private BoundarySprite closeButton;
	private b_2 gameZoneTitle;

	/**
	 * Sized by loadThumbnails to the link count and filled index by index by ThumbnailLoader on a
	 * background thread. An index the loader has not reached, or that comes after a failure, stays
	 * null.
	 */
	ThumbnailInfo[] thumbnails;
	
	/**
	 * tr[0] is used for the title texts and tr[1] for the subtitle texts and gameZoneTitle, so tr
	 * needs at least two entries.
	 */
	public MainMenuScene(a_2[] tr, MainActivity activity) {
		this.activity = activity;
		childSprites = new ArrayList<BoundarySprite>();
		// This call must follow the childSprites assignment, because setChildrenShown iterates
		// that list.
		this.setChildrenShown(false);
		
		this.p(true);
		
		// Only leftPanel starts at (0, 0); the other tab sprites and the overlay elements start at
		// (0, 1000), the value showTab and layoutForMenu give to elements they leave out.
		leftPanel = new BoundarySprite(0, 0, activity.getServiceHelper().getTabOneRegion(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) leftPanel);
		rightPanel = new BoundarySprite(0, 1000, activity.getServiceHelper().getTabTwoRegion(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) rightPanel);
		closeButton = new BoundarySprite(0, 1000, activity.getServiceHelper().getTabThreeRegion(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) closeButton);
		
		gameZoneTitle = new b_2(0, 1000, tr[1], 
				activity.getString(R.string.GAME_ZONE_TITLE), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) gameZoneTitle);
		
		backdrop = new BoundarySprite(0, 1000, activity.getServiceHelper().getCloseRegion(), activity.getVertexBufferObjectManager());
		backdrop.c(0, 0, 0, 0.2f);
		this.b((org.andengine.c.c_2) backdrop);
		
		// Sprites that handle input go through both this.a(...) and this.b(...); display-only
		// sprites go only through this.b(...).
		closeFrame = new CloseButton3(this, 0, 1000, activity.getServiceHelper().getCloseRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) closeFrame);
		this.b((org.andengine.c.c_2) closeFrame);
		
		// Each shadow sits 3 further in the second value than its text (22 against 19, 63 against
		// 60) and is added before it.
		titleShadow = new b_2(27, 22, tr[0], 
				"                                    ", activity.getVertexBufferObjectManager());
		titleShadow.a(0, 0, 0);
		titleShadow.b(0.2f);
		this.b((org.andengine.c.c_2) titleShadow);
		
		subtitleShadow = new b_2(27, 63, tr[1], 
				"                             ", activity.getVertexBufferObjectManager());
		subtitleShadow.a(0, 0, 0);
		subtitleShadow.b(0.2f);
		this.b((org.andengine.c.c_2) subtitleShadow);
				
		titleText = new b_2(27, 19, tr[0], 
				"                                    ", activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) titleText);
		
		subtitleText = new b_2(27, 60, tr[1], 
				"                             ", activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) subtitleText);
		
		dimmer = new org.andengine.c.b.b(0, 0, 800, 480, activity.getVertexBufferObjectManager());
		dimmer.b(0.5f);
		dimmer.a(0, 0, 0);
		this.b((org.andengine.c.c_2) dimmer);
		
		// The constructor starts with the same values layoutForMenu uses when no game is in
		// progress: 62 with 369 for start, then 200, 337, 474 and 611 with 367.
		startFrame = new BoundarySprite(0, 1000, activity.getServiceHelper().getStartRegion(), activity.getVertexBufferObjectManager());
		startFrame.c(0, 0, 0, 0.2f);
		startFrame.a(62, 369);
		this.b((org.andengine.c.c_2) startFrame);
		startButton = new StartButton(this, 0, 1000, activity.getServiceHelper().getStartRegion(), activity.getVertexBufferObjectManager());
		startButton.a(startFrame.a(), startFrame.b() - 3);
		this.a((org.andengine.c.c.d) startButton);
		this.b((org.andengine.c.c_2) startButton);
		
		optionsFrame = new BoundarySprite(0, 1000, activity.getServiceHelper().getOptionsRegion(), activity.getVertexBufferObjectManager());
		optionsFrame.c(0, 0, 0, 0.2f);
		optionsFrame.a(200, 367);
		this.b((org.andengine.c.c_2) optionsFrame);
		optionsButton = new OptionsButton(this, 0, 1000, activity.getServiceHelper().getOptionsRegion(), activity.getVertexBufferObjectManager());
		optionsButton.a(optionsFrame.a(), optionsFrame.b() - 3);
		this.a((org.andengine.c.c.d) optionsButton);
		this.b((org.andengine.c.c_2) optionsButton);
		
		
		
		shopFrame = new BoundarySprite(0, 1000, activity.getServiceHelper().getShopRegion(), activity.getVertexBufferObjectManager());
		shopFrame.c(0, 0, 0, 0.2f);
		shopFrame.a(337, 367);
		this.b((org.andengine.c.c_2) shopFrame);
		shopButton = new ShopButton(this, 0, 1000, activity.getServiceHelper().getShopRegion(), activity.getVertexBufferObjectManager());
		shopButton.a(shopFrame.a(), shopFrame.b() - 3);
		this.a((org.andengine.c.c.d) shopButton);
		this.b((org.andengine.c.c_2) shopButton);

		continueFrame = new BoundarySprite(0, 1000, activity.getServiceHelper().getContinueRegion(), activity.getVertexBufferObjectManager());
		continueFrame.c(0, 0, 0, 0.2f);
		continueFrame.a(474, 367);
		this.b((org.andengine.c.c_2) continueFrame);
		continueButton = new ContinueButton(this, 0, 1000, activity.getServiceHelper().getContinueRegion(), activity.getVertexBufferObjectManager());
		continueButton.a(continueFrame.a(), continueFrame.b() - 3);
		this.a((org.andengine.c.c.d) continueButton);
		this.b((org.andengine.c.c_2) continueButton);

		quitFrame = new BoundarySprite(0, 1000, activity.getServiceHelper().getQuitRegion(), activity.getVertexBufferObjectManager());
		quitFrame.c(0, 0, 0, 0.2f);
		quitFrame.a(611, 367);
		this.b((org.andengine.c.c_2) quitFrame);
		quitButton = new QuitButton(this, 0, 1000, activity.getServiceHelper().getQuitRegion(), activity.getVertexBufferObjectManager());
		quitButton.a(quitFrame.a(), quitFrame.b() - 3);
		this.a((org.andengine.c.c.d) quitButton);
		this.b((org.andengine.c.c_2) quitButton);
		
		// Set initial options state. Pause frames: effects on 34 and off 36, music on 37 and
		// off 38.
		if(getActivity().getSoundFxEnabled()) {
			optionsButton.p()
				.a(activity.getTimerHelper().getCursorFrame34().getFrameX(), activity.getTimerHelper().getCursorFrame34().getFrameY());
		} else {
			optionsButton.p()
				.a(activity.getTimerHelper().getCursorFrame36().getFrameX(), activity.getTimerHelper().getCursorFrame36().getFrameY());
		}
		// This block matches setOptionsState(getSoundFxEnabled()) but skips re-applying the frame
		// offset, which was already set when the button was created.
		optionsButton.s().c(optionsButton);
		
		// Set initial shop state
		if(getActivity().getMusicEnabled()) {
			shopButton.p()
				.a(this.activity.getTimerHelper().getCursorFrame37().getFrameX(), this.activity.getTimerHelper().getCursorFrame37().getFrameY());
		} else {
			shopButton.p()
				.a(this.activity.getTimerHelper().getCursorFrame38().getFrameX(), this.activity.getTimerHelper().getCursorFrame38().getFrameY());
		}
		shopButton.s().c(shopButton);
	}
	
	/**
	 * StartButton uses this static entry and passes 1. The id goes through the private selectLevel
	 * to activity.onGameEvent.
	 */
	static void selectLevelFromDialog(MainMenuScene me, int id) {
		me.selectLevel(id);
	}

	private void selectLevel(int i) {
		activity.onGameEvent(i);
	}
	
	/**
	 * Every tab sprite first gets (0, 1000), and then only the one matching tab gets (0, 0). For
	 * tab 2 only rightPanel ends at (0, 0). A tab outside 1 to 3 leaves all three at (0, 1000).
	 */
	public void showTab(int tab) {
		leftPanel.a(0, 1000);
		rightPanel.a(0, 1000);
		closeButton.a(0, 1000);

		if(tab == 1) {
			leftPanel.a(0, 0);
		}

		if(tab == 2) {
			rightPanel.a(0, 0);
		}

		if(tab == 3) {
			closeButton.a(0, 0);
		}
	}

	/**
	 * Text and shadow get the same string so the shadow keeps matching the title.
	 */
	public void setTitle(String title) {
		titleText.a(title);
		titleShadow.a(title);
	}

	/**
	 * The new array replaces the old one before the loader thread starts, so the loader and later
	 * clicks use this array. Existing thumbnail views are removed here, and the loader adds views
	 * back one by one.
	 */
	public void loadThumbnails(JSONArray links) {
		thumbnails = new ThumbnailInfo[links.length()];
		activity.getThumbnailContainer().removeAllViews();
		new Thread(new ThumbnailLoader(this, links)).start();
	}

	public void setSubtitle(String subtitle) {
		subtitleText.a(subtitle);
		subtitleShadow.a(subtitle);
	}
	
	/**
	 * true selects the frame 34 values for optionsButton's p() and false selects frame 36. The
	 * button is then reset to its frame minus 3. That undoes the exact placement made by
	 * OptionsButton's f() branch, which its g() branch leaves in place.
	 */
	public void setOptionsState(boolean state) {
		if(state) {
			optionsButton.p()
				.a(activity.getTimerHelper().getCursorFrame34().getFrameX(), activity.getTimerHelper().getCursorFrame34().getFrameY());
		} else {
			optionsButton.p()
				.a(activity.getTimerHelper().getCursorFrame36().getFrameX(), activity.getTimerHelper().getCursorFrame36().getFrameY());
		}
		optionsButton.a(optionsFrame.a(), optionsFrame.b() - 3);
		optionsButton.s().c(optionsButton);
	}
	
	/**
	 * Same steps as setOptionsState, applied to shopButton with frame 37 for true and 38 for
	 * false.
	 */
	public void setShopState(boolean state) {
		if(state) {
			shopButton.p()
				.a(activity.getTimerHelper().getCursorFrame37().getFrameX(), activity.getTimerHelper().getCursorFrame37().getFrameY());
		} else {
			shopButton.p()
				.a(activity.getTimerHelper().getCursorFrame38().getFrameX(), activity.getTimerHelper().getCursorFrame38().getFrameY());
		}
		shopButton.a(shopFrame.a(), shopFrame.b() - 3);
		shopButton.s().c(shopButton);
	}
	
	public MainActivity getActivity() {
		return activity;
	}

	/**
	 * After super.j(shown), every entry in childSprites is passed to this.a(...) for true or to
	 * this.b(...) for false. On an empty list only super.j runs.
	 */
	public void setChildrenShown(boolean shown) {
		super.j(shown);
		
		if(shown) {
			for(int i = 0; i < childSprites.size(); i++) {
				this.a((org.andengine.c.c.d) childSprites.get(i));
			}
		}
		else {
			for(int i = 0; i < childSprites.size(); i++) {
				this.b((org.andengine.c.c.d) childSprites.get(i));
			}
		}
	}
	
	/**
	 * Resumes through the activity first and only then clears its paused flag.
	 */
	public void resumeGame() {
		activity.resumeGame();
		activity.setPaused(false);
	}
	
	public void openStore() {
		activity.openStore();
	}
	
	public void closeDialog() {
		activity.setDialogVisible(false);
	}

	/**
	 * Restores the button row. With no game in progress, start is at 62 and the other frames at
	 * 200, 337, 474 and 611. During a game, start gets (0, 1000) and the other four each take 69
	 * less: 131, 268, 405 and 542.
	 */
	public void layoutForMenu() {
		titleText.a(27, 19);
		titleShadow.a(27, 22);
		
		subtitleText.a(27, 60);
		subtitleShadow.a(27, 63);
		
		dimmer.a(0, 0);

		if(!activity.isGameInProgress()) {
			startFrame.a(62, 369);
			startButton.a(startFrame.a(), startFrame.b() - 3);
			
			optionsFrame.a(200, 367);
			optionsButton.a(optionsFrame.a(), optionsFrame.b() - 3);
			
			shopFrame.a(337, 367);
			shopButton.a(shopFrame.a(), shopFrame.b() - 3);
			
			continueFrame.a(474, 367);
			continueButton.a(continueFrame.a(), continueFrame.b() - 3);
			
			quitFrame.a(611, 367);
			quitButton.a(quitFrame.a(), quitFrame.b() - 3);
		}
		else {
			startFrame.a(0, 1000);
			startButton.a(0, 1000);
			
			optionsFrame.a(131, 367);
			optionsButton.a(optionsFrame.a(), optionsFrame.b() - 3);
			
			shopFrame.a(268, 367);
			shopButton.a(shopFrame.a(), shopFrame.b() - 3);
			
			continueFrame.a(405, 367);
			continueButton.a(continueFrame.a(), continueFrame.b() - 3);
			
			quitFrame.a(542, 367);
			quitButton.a(quitFrame.a(), quitFrame.b() - 3);
		}

		// These are the elements showIntro places, so the two layouts never place both sets at
		// once.
		leftPanel.a(0, 1000);
		rightPanel.a(0, 1000);
		closeButton.a(0, 1000);
		backdrop.a(0, 1000);
		closeFrame.a(0, 1000);
		gameZoneTitle.a(0, 1000);

		// bannerSprite keeps its first value and gets 9 here, against 65 in showIntro.
		if(bannerSprite != null)
			bannerSprite.a(bannerSprite.a(), 9);
	}
	
	public void showIntro() {
		titleText.a(0, 1000);
		titleShadow.a(0, 1000);
		
		subtitleText.a(0, 1000);
		subtitleShadow.a(0, 1000);
		
		dimmer.a(0, 1000);

		startFrame.a(0, 1000);
		startButton.a(0, 1000);
		
		optionsFrame.a(0, 1000);
		optionsButton.a(0, 1000);
		
		shopFrame.a(0, 1000);
		shopButton.a(0, 1000);
		
		continueFrame.a(0, 1000);
		continueButton.a(0, 1000);
		
		quitFrame.a(0, 1000);
		quitButton.a(0, 1000);

		showTab(activity.getCurrentTab());
		// backdrop's first value is 757 minus its k(), and its second is 42 minus half its l().
		// With k() 40 and l() 30 that gives (717, 27), and closeFrame then gets (717, 24).
		backdrop.a(757 - backdrop.k(), 42 - backdrop.l() / 2.0f);
		closeFrame.a(backdrop.a(), backdrop.b() - 3);
		// gameZoneTitle's first value is (800 - k()) / 2, so a k() of 300 gives 250; its second
		// value is fixed at 75.
		gameZoneTitle.a((800 - gameZoneTitle.k()) / 2.0f, 75);

		if(bannerSprite != null)
			bannerSprite.a(bannerSprite.a(), 65);
	}
}
