/*
 * Builds about 290 texture regions from eight atlases that the activity exposes and keeps them for
 * the game's scenes to fetch. The constructor stores the activity and at once runs loadRegions.
 * For every field, loadRegions asks the activity's timer helper for a sprite frame and passes it,
 * with the matching atlas, through createRegion. Each getter then returns one stored field, so
 * every caller of a getter receives the same instance until loadRegions runs again. Getter and
 * field names follow different schemes, so the comments below record the atlas and frame behind
 * each getter.
 */
package com.dorrinex.spacedogplus.util;

import com.dorrinex.spacedogplus.MainActivity;

import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Creates and holds the texture regions cut from the activity's texture atlases.
 */
public class TextureRegionBank {
	/**
	 * Regions cut from activity.getBackgroundTexture() in loadRegions; where the frame source is
	 * an array, only its first element is used.
	 */
	private b flameTexture, flameTexture2, shadowTexture, helmetTexture, eyelidTexture, pumpTexture, flaskFlyTexture, flaskEyeTexture;
	/**
	 * More background-atlas regions; friendFrameTexture comes from a single frame, the other three
	 * from the first element of their frame arrays.
	 */
	private b flaskBackTexture, plageItemsFrames0, waterWingsTexture, friendFrameTexture;
	/**
	 * Background-atlas regions that loadRegions fills last in its first group; backgroundRegion15
	 * takes the seventh element of its frame array rather than the first.
	 */
	private b backgroundRegion13, backgroundRegion14, backgroundRegion15, backgroundRegion16;
	/**
	 * Cursor-atlas regions 01 to 60, filled in numeric order from activity.getCursorTexture(); the
	 * split across declaration lines and the mixed declared types do not group them by meaning.
	 */
	private ITextureRegion cursorRegion01, cursorRegion02, cursorRegion03, cursorRegion04, cursorRegion05, cursorRegion06, cursorRegion07, cursorRegion08;
	private b cursorRegion09, cursorRegion10, cursorRegion11, cursorRegion12, cursorRegion13, cursorRegion14, cursorRegion15, cursorRegion16;
	private b cursorRegion17, cursorRegion18, cursorRegion19, cursorRegion20, cursorRegion21, cursorRegion22, cursorRegion23, cursorRegion24;
	private b cursorRegion25, cursorRegion26, cursorRegion27, cursorRegion28, cursorRegion29, cursorRegion30, cursorRegion31, cursorRegion32;
	private b cursorRegion33, cursorRegion34, cursorRegion35, cursorRegion36, cursorRegion37, cursorRegion38, cursorRegion39, cursorRegion40;
	/**
	 * Among these, 41 to 48 feed getters such as getCoinsRegion, getButtonRegion and
	 * getBuyTexture.
	 */
	private ITextureRegion cursorRegion41, cursorRegion42, cursorRegion43, cursorRegion44, cursorRegion45, cursorRegion46, cursorRegion47, cursorRegion48;
	private b cursorRegion49, cursorRegion50, cursorRegion51, cursorRegion52, cursorRegion53, cursorRegion54, cursorRegion55, cursorRegion56;
	private b cursorRegion57, cursorRegion58, cursorRegion59, cursorRegion60;
	/**
	 * Shared-atlas regions 01 to 52, filled from activity.getSharedTexture(), mostly one frame
	 * getter per number.
	 */
	private ITextureRegion sharedRegion01, sharedRegion02, sharedRegion03, sharedRegion04, sharedRegion05, sharedRegion06, sharedRegion07, sharedRegion08;
	private b sharedRegion09, sharedRegion10, sharedRegion11, sharedRegion12, sharedRegion13, sharedRegion14, sharedRegion15, sharedRegion16;
	private b sharedRegion17, sharedRegion18, sharedRegion19, sharedRegion20, sharedRegion21, sharedRegion22, sharedRegion23, sharedRegion24;
	private b sharedRegion25, sharedRegion26, sharedRegion27, sharedRegion28, sharedRegion29, sharedRegion30, sharedRegion31, sharedRegion32;
	private ITextureRegion sharedRegion33, sharedRegion34, sharedRegion35, sharedRegion36, sharedRegion37, sharedRegion38, sharedRegion39, sharedRegion40;
	private b sharedRegion41, sharedRegion42, sharedRegion43, sharedRegion44, sharedRegion45, sharedRegion46, sharedRegion47, sharedRegion48;
	private b sharedRegion49, sharedRegion50, sharedRegion51, sharedRegion52;
	/**
	 * Regions cut from activity.getLayerBack(); numbers 01, 06 and 07 take the first element of a
	 * frame array.
	 */
	private b layerBackRegion01, layerBackRegion02, layerBackRegion03, layerBackRegion04, layerBackRegion05, layerBackRegion06, layerBackRegion07;
	/**
	 * Regions cut from activity.getLayerMid(); 46 to 51 share one frame array, and 54 reuses the
	 * array that also feeds 06.
	 */
	private b layerMidRegion01, layerMidRegion02, layerMidRegion03, layerMidRegion04, layerMidRegion05, layerMidRegion06, layerMidRegion07, layerMidRegion08;
	private ITextureRegion layerMidRegion09, layerMidRegion10, layerMidRegion11, layerMidRegion12, layerMidRegion13, layerMidRegion14, layerMidRegion15, layerMidRegion16;
	private b layerMidRegion17, layerMidRegion18, layerMidRegion19, layerMidRegion20, layerMidRegion21, layerMidRegion22, layerMidRegion23, layerMidRegion24;
	private b layerMidRegion25, layerMidRegion26, layerMidRegion27, layerMidRegion28, layerMidRegion29, layerMidRegion30, layerMidRegion31, layerMidRegion32;
	private b layerMidRegion33, layerMidRegion34, layerMidRegion35, layerMidRegion36, layerMidRegion37, layerMidRegion38, layerMidRegion39, layerMidRegion40;
	private b layerMidRegion41, layerMidRegion42, layerMidRegion43, layerMidRegion44, layerMidRegion45, layerMidRegion46, layerMidRegion47, layerMidRegion48;
	private ITextureRegion layerMidRegion49, layerMidRegion50, layerMidRegion51, layerMidRegion52, layerMidRegion53, layerMidRegion54, layerMidRegion55, layerMidRegion56;
	private ITextureRegion layerMidRegion57, layerMidRegion58;
	/**
	 * Regions cut from activity.getLayerHud(), numbered 01 to 42 in the order loadRegions fills
	 * them.
	 */
	private b layerHudRegion01, layerHudRegion02, layerHudRegion03, layerHudRegion04, layerHudRegion05, layerHudRegion06, layerHudRegion07, layerHudRegion08;
	private b layerHudRegion09, layerHudRegion10, layerHudRegion11, layerHudRegion12, layerHudRegion13, layerHudRegion14, layerHudRegion15, layerHudRegion16;
	private b layerHudRegion17, layerHudRegion18, layerHudRegion19, layerHudRegion20, layerHudRegion21, layerHudRegion22, layerHudRegion23, layerHudRegion24;
	private b layerHudRegion25, layerHudRegion26, layerHudRegion27, layerHudRegion28, layerHudRegion29, layerHudRegion30, layerHudRegion31, layerHudRegion32;
	private b layerHudRegion33, layerHudRegion34, layerHudRegion35, layerHudRegion36, layerHudRegion37, layerHudRegion38, layerHudRegion39, layerHudRegion40;
	private b layerHudRegion41, layerHudRegion42;
	/**
	 * Regions cut from activity.getLayerFront(); all but 01 and 04 take the first element of a
	 * frame array.
	 */
	private b layerFrontRegion01, layerFrontRegion02, layerFrontRegion03, layerFrontRegion04, layerFrontRegion05, layerFrontRegion06, layerFrontRegion07;
	/**
	 * Regions cut from activity.getLayerTop(); only 11 comes from a frame array.
	 */
	private b layerTopRegion01, layerTopRegion02, layerTopRegion03, layerTopRegion04, layerTopRegion05, layerTopRegion06, layerTopRegion07, layerTopRegion08;
	private b layerTopRegion09, layerTopRegion10, layerTopRegion11, layerTopRegion12, layerTopRegion13, layerTopRegion14, layerTopRegion15;
	/**
	 * Named regions filled after the numbered groups: the first three come from the background
	 * atlas, the rest on this line and the next three lines come from the HUD atlas.
	 */
	private b panelRegion, topBarRegion, bottomBarRegion, titleBarTextureRegion, titleIconRegion, titleRegion, totalIconTextureRegion;
	private b tutorialArrow, tutorialHintRegion, twitterIconTexture, twoLivesIconTextureRegion, upgradeButtonRegion, upgradeIconRegion, warningRegion;
	private b watchBadgeRegion, waterwingsRegion, weaponIconRegion, weaponPanelRegion, worldIcon0Region, worldIcon1Region, worldIcon2Region;
	private b worldIcon3Region, worldIcon4Region, worldIcon5Region, worldIcon6Region, worldOneBackground, worldThreeBackground, worldTwoBackground;
	/**
	 * Cut from the shared atlas using the first element of getMissionIcons.
	 */
	private b missionTexture;
	/**
	 * Extra regions cut over frames that numbered fields already use, giving callers separate
	 * objects for the same atlas areas.
	 */
	private b gaugeRegion, helpPanelRegion, sparkRegion, secondSparkRegion;
    /**
     * Set once in the constructor and never reassigned; loadRegions reads its atlases and timer
     * helper on every line.
     */
    private MainActivity activity;

    /**
     * The activity's atlases and timer helper must already return usable values here, because
     * loadRegions runs inside the constructor and reads all of them; if any of those calls throws,
     * construction fails.
     */
    public TextureRegionBank(MainActivity activity){
    	this.activity = activity;
    	loadRegions();
    }

	// Cuts the region described by the sprite frame out of the given atlas.
	private ITextureRegion createRegion(a_2 texture, SpriteFrame spriteFrame){
    	// Forwards the frame's x, y, width, height and rotated flag unchanged, in that order, to
    	// d.a and returns what it produces; it keeps no state, so each call yields a new result
    	// even for a frame cut before.
    	return d.a(texture, spriteFrame.getFrameX(), spriteFrame.getFrameY(), spriteFrame.getFrameWidth(), spriteFrame.getFrameHeight(), spriteFrame.isRotated());
	}

	/**
	 * Region from the shared atlas at getSharedFrame12.
	 */
	public b getConfettiRegion() {
		return sharedRegion12;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame31.
	 */
	public b getTabThreeRegion() {
		return layerHudRegion31;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame07.
	 */
	public b getCurrencyIconRegion() {
		return layerHudRegion07;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame06.
	 */
	public b getItemBoxRegion() {
		return layerHudRegion06;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame04.
	 */
	public b getSlideRegion() {
		return layerHudRegion04;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame05.
	 */
	public b getShakeRegion() {
		return layerHudRegion05;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame08.
	 */
	public b getEquipButtonRegion() {
		return layerHudRegion08;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame09.
	 */
	public b getPriceButtonRegion() {
		return layerHudRegion09;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame10.
	 */
	public b getWorldTabRegion() {
		return layerHudRegion10;
	}

	/**
	 * Region from the HUD atlas at the first element of getLayerHudFrames11.
	 */
	public b getWorldDialog() {
		return layerHudRegion11;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame12.
	 */
	public b getShareTexture() {
		return layerHudRegion12;
	}

	/**
	 * Region from the HUD atlas at the first element of getLayerHudFrames13.
	 */
	public b getSideIconRegion() {
		return layerHudRegion13;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame14.
	 */
	public b getSidePanelRegion() {
		return layerHudRegion14;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame15.
	 */
	public b getSignRegion() {
		return layerHudRegion15;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame16.
	 */
	public b getCornerRegion() {
		return layerHudRegion16;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame17.
	 */
	public b getSirenIconTexture() {
		return layerHudRegion17;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame18.
	 */
	public b getFacebookButton() {
		return layerHudRegion18;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame19.
	 */
	public b getArrowTexture() {
		return layerHudRegion19;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame20.
	 */
	public b getSliderTextureRegion() {
		return layerHudRegion20;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame21.
	 */
	public b getSmallCloudBRegion() {
		return layerHudRegion21;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame22.
	 */
	public b getSmallCloudCRegion() {
		return layerHudRegion22;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame23.
	 */
	public b getSmallCloudERegion() {
		return layerHudRegion23;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame24.
	 */
	public b getSmallCloudFRegion() {
		return layerHudRegion24;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame25.
	 */
	public b getSmallCloudRegion() {
		return layerHudRegion25;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame26.
	 */
	public b getStartRegion() {
		return layerHudRegion26;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame27.
	 */
	public b getTabOneRegion() {
		return layerHudRegion27;
	}

	/**
	 * Region from the background atlas at getBackgroundFrame14.
	 */
	public b getFlashRegion() {
		return backgroundRegion14;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame13; pairs with getTimerFillTextureRegion,
	 * which comes from frame 12 of the same atlas.
	 */
	public b getTimerTrackTextureRegion() {
		return layerTopRegion13;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame12.
	 */
	public b getTimerFillTextureRegion() {
		return layerTopRegion12;
	}

	/**
	 * Region from the top-layer atlas at the first element of getLayerTopFrames11.
	 */
	public b getTimeRegion() {
		return layerTopRegion11;
	}

	/**
	 * Region from the mid-layer atlas at the second element of getLayerMidFrames06, whose first
	 * element backs getInfoPanelTexture.
	 */
	public b getSelectionMarkRegion() {
		return layerMidRegion54;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame34.
	 */
	public b getTextureA() {
		return layerHudRegion34;
	}

	/**
	 * Region from the mid-layer atlas at the first element of getLayerMidFrames55.
	 */
	public b getSendButtonRegion() {
		return layerMidRegion55;
	}

	/**
	 * Region from the mid-layer atlas at the first element of getLayerMidFrames56.
	 */
	public ITextureRegion getSettingsButton() {
		return layerMidRegion56;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame32.
	 */
	public b getTabTwoRegion() {
		return layerHudRegion32;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame33.
	 */
	public b getTagRegion() {
		return layerHudRegion33;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame57.
	 */
	public b getLivesPanelRegion() {
		return layerMidRegion57;
	}

	/**
	 * Region from the mid-layer atlas at the first element of getLayerMidFrames58.
	 */
	public ITextureRegion getShareButtonRegion() {
		return layerMidRegion58;
	}

	/**
	 * Region from the background atlas at the timer helper's getFriendFrame.
	 */
	public b getFlasherRegion() {
		return friendFrameTexture;
	}

	/**
	 * Region from the background atlas at the first element of getBackgroundFrames13.
	 */
	public b getPulseRegion() {
		return backgroundRegion13;
	}

	/**
	 * Region from the background atlas at the first element of getFlaskBackFrames.
	 */
	public b getHeroCRegion() {
		return flaskBackTexture;
	}

	/**
	 * Region from the background atlas at the first element of getFlaskEyeFrames.
	 */
	public b getAlarmRegion() {
		return flaskEyeTexture;
	}

	/**
	 * Region from the background atlas at the first element of getFlaskFlyFrames.
	 */
	public b getHeroBRegion() {
		return flaskFlyTexture;
	}

	/**
	 * Region from the background atlas at the first element of getPumpFrames.
	 */
	public b getPumpRegion() {
		return pumpTexture;
	}

	/**
	 * Region from the background atlas at the first element of getHelmetFrames.
	 */
	public b getSpinnerRegion() {
		return helmetTexture;
	}

	/**
	 * Region from the background atlas at the first element of getEyelidFrames.
	 */
	public b getHeroDRegion() {
		return eyelidTexture;
	}

	/**
	 * Region from the background atlas at the first element of getPlageItems.
	 */
	public b getHeroARegion() {
		return plageItemsFrames0;
	}

	/**
	 * Region from the background atlas at the first element of getWaterWingsPunctureFrames.
	 */
	public b getSoundRegion() {
		return waterWingsTexture;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame48.
	 */
	public b getBuyTexture() {
		return cursorRegion48;
	}

	public b getCursorRegion49() {
		return cursorRegion49;
	}

	public b getCursorRegion50() {
		return cursorRegion50;
	}

	public b getCursorRegion51() {
		return cursorRegion51;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame29.
	 */
	public b getTabTexture2() {
		return layerHudRegion29;
	}

	/**
	 * Region from the HUD atlas at the first element of getLayerHudFrames30.
	 */
	public b getTabTexture3() {
		return layerHudRegion30;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame12.
	 */
	public b getCreditsCloseRegion() {
		return cursorRegion12;
	}

	public b getCursorRegion56() {
		return cursorRegion56;
	}

	public b getCursorRegion57() {
		return cursorRegion57;
	}

	public b getCursorRegion58() {
		return cursorRegion58;
	}

	public b getCursorRegion59() {
		return cursorRegion59;
	}

	public b getCursorRegion60() {
		return cursorRegion60;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame24.
	 */
	public b getInviteTexture() {
		return cursorRegion24;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame25.
	 */
	public b getBirdRegion() {
		return cursorRegion25;
	}

	/**
	 * Region from the shared atlas at getSharedFrame49.
	 */
	public b getHelpRegion() {
		return sharedRegion49;
	}

	/**
	 * Region from the shared atlas at the first element of getSharedFrames50.
	 */
	public b getHillRegion() {
		return sharedRegion50;
	}

	/**
	 * Region from the shared atlas at the first element of getSharedFrames51.
	 */
	public b getHoodRegion() {
		return sharedRegion51;
	}

	/**
	 * Region from the shared atlas at getSharedFrame18.
	 */
	public b getFriendButtonRegion() {
		return sharedRegion18;
	}

	/**
	 * Region from the shared atlas at getSharedFrame19.
	 */
	public b getCountIconTextureRegion() {
		return sharedRegion19;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame36.
	 */
	public b getTextureC() {
		return layerHudRegion36;
	}

	/**
	 * Region from the shared atlas at getSharedFrame16; getFacebookIcon returns a different field,
	 * from frame 15.
	 */
	public b getFacebookIconTexture() {
		return sharedRegion16;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame38.
	 */
	public b getTextureE() {
		return layerHudRegion38;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame39.
	 */
	public b getTextureG() {
		return layerHudRegion39;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame42.
	 */
	public b getTextureJ() {
		return layerHudRegion42;
	}

	/**
	 * Region from the background atlas at getBackgroundFrame16.
	 */
	public b getTextureF() {
		return backgroundRegion16;
	}

	/**
	 * Region from the background atlas at index 6 of getBackgroundFrames15, that is, the seventh
	 * entry.
	 */
	public b getStarRegion() {
		return backgroundRegion15;
	}

	/**
	 * Region from the cursor atlas at getFirstSparkFrame; getSparkRegion returns a separate object
	 * cut over the same frame.
	 */
	public b getCursorRegion52() {
		return cursorRegion52;
	}

	/**
	 * Region from the cursor atlas at getSecondSparkFrame; getSecondSparkRegion returns a separate
	 * object cut over the same frame.
	 */
	public b getCursorRegion53() {
		return cursorRegion53;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame40.
	 */
	public b getTextureH() {
		return layerHudRegion40;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame14.
	 */
	public b getTipCloseRegion() {
		return layerTopRegion14;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame01.
	 */
	public b getRocketRegion() {
		return layerHudRegion01;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame05.
	 */
	public b getTextureZ() {
		return layerTopRegion05;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame06.
	 */
	public b getThirdMedalTexture() {
		return layerTopRegion06;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame07; the next three tile getters use
	 * frames 08, 09 and 10.
	 */
	public b getTileARegion() {
		return layerTopRegion07;
	}

	public b getTileBRegion() {
		return layerTopRegion08;
	}

	public b getTileCRegion() {
		return layerTopRegion09;
	}

	public b getTileDRegion() {
		return layerTopRegion10;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame40.
	 */
	public b getRewardItemRegion() {
		return layerMidRegion40;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame41.
	 */
	public b getRightIconTextureRegion() {
		return layerMidRegion41;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame42.
	 */
	public b getRockRegion() {
		return layerMidRegion42;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame44.
	 */
	public b getRowButton() {
		return layerMidRegion44;
	}

	/**
	 * Region from the mid-layer atlas at element 0 of getLayerMidFrames46; the next five getters
	 * return elements 1 to 5 of that array.
	 */
	public b getRowIcon() {
		return layerMidRegion46;
	}

	/**
	 * Element 1 of getLayerMidFrames46.
	 */
	public b getScoreBoardTexture() {
		return layerMidRegion47;
	}

	/**
	 * Element 2 of getLayerMidFrames46.
	 */
	public b getScoreHeaderRegion() {
		return layerMidRegion48;
	}

	/**
	 * Element 3 of getLayerMidFrames46.
	 */
	public b getScoreRegion() {
		return layerMidRegion49;
	}

	/**
	 * Element 4 of getLayerMidFrames46.
	 */
	public b getSecondMedalTexture() {
		return layerMidRegion50;
	}

	/**
	 * Element 5 of getLayerMidFrames46, the last of the six taken from that array.
	 */
	public b getSelectButtonTexture() {
		return layerMidRegion51;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame52.
	 */
	public b getTreeRegion() {
		return layerMidRegion52;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame53.
	 */
	public b getLifeIconRegion() {
		return layerMidRegion53;
	}

	/**
	 * Region from the shared atlas at getSharedFrame52.
	 */
	public b getHudPanelLeftTexture() {
		return sharedRegion52;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame36.
	 */
	public b getBonusIconTexture() {
		return cursorRegion36;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame37.
	 */
	public b getMusicIconTexture() {
		return cursorRegion37;
	}

	/**
	 * Region from the shared atlas at getSharedFrame14.
	 */
	public b getContinueRegion() {
		return sharedRegion14;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame38.
	 */
	public b getBonusPanelRegion() {
		return cursorRegion38;
	}

	/**
	 * Region from the background atlas at getFlameTexture.
	 */
	public b getFlameRegion() {
		return flameTexture;
	}

	/**
	 * Cut from the same getFlameTexture frame as getFlameRegion's region, but a distinct object
	 * created by a separate createRegion call.
	 */
	public b getHeroFRegion() {
		return flameTexture2;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame08.
	 */
	public b getItemFlagsL() {
		return layerMidRegion08;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame47.
	 */
	public b getRankButton() {
		return cursorRegion47;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame46.
	 */
	public b getBuyIconRegion() {
		return cursorRegion46;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame45.
	 */
	public b getNextButtonRegion() {
		return cursorRegion45;
	}

	/**
	 * Region from the shared atlas at getSharedFrame13.
	 */
	public b getConfirmBgRegion() {
		return sharedRegion13;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame41.
	 */
	public b getCoinsRegion() {
		return cursorRegion41;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame42.
	 */
	public b getButtonIconRegion() {
		return cursorRegion42;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame43.
	 */
	public ITextureRegion getButtonRegion() {
		return cursorRegion43;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame44.
	 */
	public b getButtonTextureRegion() {
		return cursorRegion44;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame39.
	 */
	public b getBorderTexture() {
		return cursorRegion39;
	}

	/**
	 * Region from the front-layer atlas at the first element of getLayerFrontFrames02.
	 */
	public b getFirecrackerRegion() {
		return layerFrontRegion02;
	}

	/**
	 * Region from the front-layer atlas at the first element of getLayerFrontFrames03.
	 */
	public b getCakeRegion() {
		return layerFrontRegion03;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame31.
	 */
	public b getPlayerIcon() {
		return layerMidRegion31;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame30.
	 */
	public b getPlayButtonRegion() {
		return layerMidRegion30;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame32.
	 */
	public b getPriceIconRegion() {
		return layerMidRegion32;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame33.
	 */
	public b getProgressBackRegion() {
		return layerMidRegion33;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame39.
	 */
	public b getRatingTitleRegion() {
		return layerMidRegion39;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame36.
	 */
	public b getRankingButtonRegion() {
		return layerMidRegion36;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame37.
	 */
	public b getRankingIconRegion() {
		return layerMidRegion37;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame34.
	 */
	public b getProgressFillRegion() {
		return layerMidRegion34;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame35.
	 */
	public b getProgressFrameRegion() {
		return layerMidRegion35;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame38.
	 */
	public b getRateRegion() {
		return layerMidRegion38;
	}

	/**
	 * Region from the background atlas at the timer helper's getShadow frame.
	 */
	public b getLevelTextures() {
		return shadowTexture;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame01; the next three getters use frames 02,
	 * 03 and 04.
	 */
	public b getTextureL() {
		return layerTopRegion01;
	}

	public b getTextureM() {
		return layerTopRegion02;
	}

	public b getTextureN() {
		return layerTopRegion03;
	}

	public b getTextureP() {
		return layerTopRegion04;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame02.
	 */
	public b getHeroERegion() {
		return layerHudRegion02;
	}

	/**
	 * Region from the shared atlas at getSharedFrame21.
	 */
	public b getPlaceBoxTexture() {
		return sharedRegion21;
	}

	/**
	 * Region from the shared atlas at getSharedFrame22; getHelpPanelRegion returns a separate
	 * object cut over the same frame.
	 */
	public b getCreditsRegion() {
		return sharedRegion22;
	}

	/**
	 * Region from the shared atlas at getSharedFrame23.
	 */
	public b getTickerBackgroundRegion() {
		return sharedRegion23;
	}

	public b getDefaultPortraitRegion() {
		return sharedRegion24;
	}

	/**
	 * Region from the shared atlas at getSharedFrame25.
	 */
	public b getShopRegion() {
		return sharedRegion25;
	}

	/**
	 * Region from the shared atlas at getSharedFrame26; getGaugeRegion returns a separate object
	 * cut over the same frame.
	 */
	public b getDialogButton() {
		return sharedRegion26;
	}

	/**
	 * Region from the shared atlas at getSharedFrame27.
	 */
	public b getDialogIcon() {
		return sharedRegion27;
	}

	/**
	 * Region from the shared atlas at getSharedFrame29.
	 */
	public b getDimOverlayRegion() {
		return sharedRegion29;
	}

	/**
	 * Region from the shared atlas at getSharedFrame31.
	 */
	public b getDoublerIconRegion() {
		return sharedRegion31;
	}

	/**
	 * Region from the shared atlas at getSharedFrame33.
	 */
	public b getEffectsIconTexture() {
		return sharedRegion33;
	}

	/**
	 * Region from the shared atlas at getSharedFrame34.
	 */
	public b getExitButtonRegion() {
		return sharedRegion34;
	}

	/**
	 * Region from the shared atlas at getSharedFrame35.
	 */
	public b getFadeRegion() {
		return sharedRegion35;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame41.
	 */
	public b getTextureI() {
		return layerHudRegion41;
	}

	/**
	 * Region from the shared atlas at the first element of getSharedFrames36.
	 */
	public b getFirecrackerBaseRegion() {
		return sharedRegion36;
	}

	/**
	 * Region from the shared atlas at getSharedFrame37.
	 */
	public ITextureRegion getPlayButton() {
		return sharedRegion37;
	}

	/**
	 * Region from the shared atlas at getSharedFrame38.
	 */
	public b getFirecrackerOverlayRegion() {
		return sharedRegion38;
	}

	/**
	 * Region from the shared atlas at getSharedFrame39.
	 */
	public b getRatingSubtitleRegion() {
		return sharedRegion39;
	}

	/**
	 * Region from the shared atlas at getSharedFrame40.
	 */
	public b getFirstMedalTexture() {
		return sharedRegion40;
	}

	/**
	 * Region from the shared atlas at getSharedFrame41.
	 */
	public b getFrameRegion() {
		return sharedRegion41;
	}

	/**
	 * Region from the shared atlas at getSharedFrame42.
	 */
	public b getFrameTexture() {
		return sharedRegion42;
	}

	/**
	 * Region from the shared atlas at the first element of getSharedFrames43.
	 */
	public b getGemRegion() {
		return sharedRegion43;
	}

	/**
	 * Region from the shared atlas at the first element of getSharedFrames44.
	 */
	public b getGroundEdgeRegion() {
		return sharedRegion44;
	}

	/**
	 * Region from the top-layer atlas at getLayerTopFrame15.
	 */
	public b getTitleBackdropRegion() {
		return layerTopRegion15;
	}

	public b getCursorRegion55() {
		return cursorRegion55;
	}

	/**
	 * Region from the shared atlas at getSharedFrame15.
	 */
	public b getFacebookIcon() {
		return sharedRegion15;
	}

	/**
	 * Region from the shared atlas at getSharedFrame46.
	 */
	public b getHeaderPanelARegion() {
		return sharedRegion46;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame09.
	 */
	public b getItemFlagsM() {
		return layerMidRegion09;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame10.
	 */
	public b getItemImageRegion() {
		return layerMidRegion10;
	}

	/**
	 * Region from the shared atlas at getSharedFrame11.
	 */
	public b getCloseTexture() {
		return sharedRegion11;
	}

	/**
	 * Region from the mid-layer atlas at the first element of getLayerMidFrames07.
	 */
	public b getItemFlagsK() {
		return layerMidRegion07;
	}

	/**
	 * Region from the mid-layer atlas at element 0 of getLayerMidFrames06; element 1 backs
	 * getSelectionMarkRegion.
	 */
	public b getInfoPanelTexture() {
		return layerMidRegion06;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame34.
	 */
	public b getBonusE() {
		return cursorRegion34;
	}

	/**
	 * Region from the cursor atlas at the first element of getCursorFrames35.
	 */
	public b getBonusF() {
		return cursorRegion35;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame31.
	 */
	public b getCreditsLogoRegion() {
		return cursorRegion31;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame27.
	 */
	public b getBoneIconRegion() {
		return cursorRegion27;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame28.
	 */
	public b getBonusB() {
		return cursorRegion28;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame21.
	 */
	public b getBannerFRegion() {
		return cursorRegion21;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame23.
	 */
	public b getInviteButton() {
		return cursorRegion23;
	}

	/**
	 * Region from the shared atlas at getSharedFrame17.
	 */
	public b getContinueTexture() {
		return sharedRegion17;
	}

	/**
	 * Region from the front-layer atlas at the first element of getLayerFrontFrames06.
	 */
	public b getSpinnerTextureRegion() {
		return layerFrontRegion06;
	}

	/**
	 * Region from the front-layer atlas at the first element of getLayerFrontFrames05.
	 */
	public b getShipTextureSet() {
		return layerFrontRegion05;
	}

	/**
	 * Region from the front-layer atlas at getLayerFrontFrame04.
	 */
	public b getMeteorRegion() {
		return layerFrontRegion04;
	}

	/**
	 * Region from the cursor atlas at the first element of getCursorFrames13.
	 */
	public b getAuxRegion() {
		return cursorRegion13;
	}

	/**
	 * Region from the cursor atlas at the first element of getCursorFrames14.
	 */
	public b getAvatarFrame() {
		return cursorRegion14;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame28.
	 */
	public b getTabTexture1() {
		return layerHudRegion28;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame15.
	 */
	public b getBackButtonRegion() {
		return cursorRegion15;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame16.
	 */
	public b getBadgeRegion() {
		return cursorRegion16;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame17.
	 */
	public b getBannerBRegion() {
		return cursorRegion17;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame18.
	 */
	public b getBannerCRegion() {
		return cursorRegion18;
	}

	/**
	 * Region from the shared atlas at getSharedFrame10.
	 */
	public b getCounterTexture() {
		return sharedRegion10;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame26.
	 */
	public b getBoardRegion() {
		return cursorRegion26;
	}

	/**
	 * Region from the front-layer atlas at the first element of getLayerFrontFrames07.
	 */
	public b getTextureK() {
		return layerFrontRegion07;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame03.
	 */
	public b getDrinkRegion() {
		return layerHudRegion03;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame06; the following five getters use cursor
	 * frames 07 to 11 in turn.
	 */
	public b getBuyButtonRegion() {
		return cursorRegion06;
	}

	public b getAcceptButtonRegion() {
		return cursorRegion07;
	}

	public b getAccountIconTexture() {
		return cursorRegion08;
	}

	public b getCoinLabel() {
		return cursorRegion09;
	}

	public b getCreditIconRegion() {
		return cursorRegion10;
	}

	public b getFreeButtonRegion() {
		return cursorRegion11;
	}

	/**
	 * Region from the shared atlas at getSharedFrame47.
	 */
	public b getHeaderPanelBRegion() {
		return sharedRegion47;
	}

	/**
	 * Region from the shared atlas at getSharedFrame48.
	 */
	public b getHelpArrowRegion() {
		return sharedRegion48;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame35.
	 */
	public b getTextureB() {
		return layerHudRegion35;
	}

	/**
	 * Region from the shared atlas at getSharedFrame03.
	 */
	public b getToggleTexture() {
		return sharedRegion03;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame04.
	 */
	public b buyTime() {
		return cursorRegion04;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame05.
	 */
	public b getQuitRegion() {
		return cursorRegion05;
	}

	/**
	 * Region from the back-layer atlas at getLayerBackFrame02.
	 */
	public b getRankBadgeRegion() {
		return layerBackRegion02;
	}

	/**
	 * Region from the cursor atlas at the first element of getSlotFrames.
	 */
	public ITextureRegion getExitButton() {
		return cursorRegion03;
	}

	/**
	 * Region from the cursor atlas at the second element of getCreditsBarRegions.
	 */
	public b getCreditsBarRegion() {
		return cursorRegion02;
	}

	/**
	 * Region from the back-layer atlas at getLayerBackFrame03.
	 */
	public b getDogAnimationTexture() {
		return layerBackRegion03;
	}

	/**
	 * Region from the back-layer atlas at getLayerBackFrame04.
	 */
	public b getInboxCloseRegion() {
		return layerBackRegion04;
	}

	/**
	 * Region from the back-layer atlas at getLayerBackFrame05.
	 */
	public b getBannerARegion() {
		return layerBackRegion05;
	}

	/**
	 * Region from the back-layer atlas at the first element of getLayerBackFrames06.
	 */
	public b getInboxIconRegion() {
		return layerBackRegion06;
	}

	/**
	 * Region from the back-layer atlas at the first element of getLayerBackFrames07.
	 */
	public b getInboxIconTextureRegion() {
		return layerBackRegion07;
	}

	/**
	 * Region from the back-layer atlas at the first element of getLayerBackFrames01.
	 */
	public b getSlotTexture() {
		return layerBackRegion01;
	}

	/**
	 * Region from the cursor atlas at the first element of getBonesBarRegions.
	 */
	public b getBonesBarRegion() {
		return cursorRegion01;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame01.
	 */
	public b getSoakerRegion() {
		return layerMidRegion01;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame02.
	 */
	public b getLifeTexture() {
		return layerMidRegion02;
	}

	/**
	 * Region from the shared atlas at getSharedFrame01.
	 */
	public b getRowIconRegion() {
		return sharedRegion01;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame03.
	 */
	public b getHudPanelRightTexture() {
		return layerMidRegion03;
	}

	/**
	 * Region from the shared atlas at getSharedFrame02; getLogoRegion returns a different field,
	 * from the mid-layer atlas.
	 */
	public b getLogo() {
		return sharedRegion02;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame04.
	 */
	public b getScoreAvatarLeftRegion() {
		return layerMidRegion04;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame05.
	 */
	public b getScoreAvatarRightRegion() {
		return layerMidRegion05;
	}

	/**
	 * Region from the shared atlas at getSharedFrame05.
	 */
	public ITextureRegion getWorldButton() {
		return sharedRegion05;
	}

	/**
	 * Region from the shared atlas at getSharedFrame06.
	 */
	public ITextureRegion getWorldThreeButton() {
		return sharedRegion06;
	}

	/**
	 * Region from the shared atlas at getSharedFrame04.
	 */
	public ITextureRegion getWorldOneButton() {
		return sharedRegion04;
	}

	/**
	 * Region from the front-layer atlas at getLayerFrontFrame01.
	 */
	public b getBoardAltRegion() {
		return layerFrontRegion01;
	}

	/**
	 * Region from the shared atlas at getSharedFrame07.
	 */
	public b getCancelBgRegion() {
		return sharedRegion07;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame32; getBonusD returns this same field, so both
	 * getters hand out one shared object.
	 */
	public b getCloseButtonRegion() {
		return cursorRegion32;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame21.
	 */
	public b getMultiplierIconTexture() {
		return layerMidRegion21;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame22.
	 */
	public b getShadowRegion() {
		return layerMidRegion22;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame23.
	 */
	public b getMuteButton() {
		return layerMidRegion23;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame24.
	 */
	public b getNewBadgeRegion() {
		return layerMidRegion24;
	}

	/**
	 * Region from the mid-layer atlas at the first element of getLayerMidFrames25.
	 */
	public b getNextCounterRegion() {
		return layerMidRegion25;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame11.
	 */
	public b getCloudRegion() {
		return layerMidRegion11;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame12.
	 */
	public ITextureRegion getLaterButton() {
		return layerMidRegion12;
	}

	/**
	 * Region from the mid-layer atlas at the first element of getLayerMidFrames13.
	 */
	public b getLeftIconTextureRegion() {
		return layerMidRegion13;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame14; the next five getters use mid-layer
	 * frames 15 to 19 in turn.
	 */
	public b getLevelCounterRegion() {
		return layerMidRegion14;
	}

	public b getLevelFlagsA() {
		return layerMidRegion15;
	}

	public b getLevelIconRegion() {
		return layerMidRegion16;
	}

	public b getLevelRegion() {
		return layerMidRegion17;
	}

	public b getLogoRegion() {
		return layerMidRegion18;
	}

	public b getMenuRegion() {
		return layerMidRegion19;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame20.
	 */
	public b getMidPlateRegion() {
		return layerMidRegion20;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame26; the next three getters use frames 27,
	 * 28 and 29.
	 */
	public b getPanelTexture() {
		return layerMidRegion26;
	}

	public b getPetalTexture() {
		return layerMidRegion27;
	}

	public b getPlantRegion() {
		return layerMidRegion28;
	}

	public b getPlateRegion() {
		return layerMidRegion29;
	}

	/**
	 * No line reads another field, so the order of assignments does not change any result; it only
	 * sets which field is left unset if a frame getter or createRegion throws midway. Because the
	 * method is public, calling it again replaces every region field with a new object, while
	 * objects that callers fetched earlier stay with them. Each line calls
	 * activity.getTimerHelper() anew.
	 */
	public void loadRegions(){
		// Background group: every line cuts from activity.getBackgroundTexture(); frame getters
		// that return arrays contribute element 0, except backgroundRegion15 below.
		flameTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getFlameTexture());
		// Reads the same frame as the line above, so flameTexture and flameTexture2 are two
		// distinct regions over one area.
		flameTexture2 = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getFlameTexture());
		shadowTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getShadow());
		helmetTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getHelmetFrames()[0]);
		eyelidTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getEyelidFrames()[0]);
		pumpTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getPumpFrames()[0]);
		flaskFlyTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getFlaskFlyFrames()[0]);
		flaskEyeTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getFlaskEyeFrames()[0]);
		flaskBackTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getFlaskBackFrames()[0]);
		plageItemsFrames0 = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getPlageItems()[0]);
		waterWingsTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getWaterWingsPunctureFrames()[0]);
		friendFrameTexture = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getFriendFrame());
		backgroundRegion13 = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getBackgroundFrames13()[0]);
		backgroundRegion14 = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getBackgroundFrame14());
		// Index 6 requires getBackgroundFrames15 to hold at least seven entries, or construction
		// stops with an ArrayIndexOutOfBoundsException.
		backgroundRegion15 = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getBackgroundFrames15()[6]);
		backgroundRegion16 = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getBackgroundFrame16());

		// Cursor group: all sixty lines cut from activity.getCursorTexture() and fill
		// cursorRegion01 to cursorRegion60 in order.
		cursorRegion01 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getBonesBarRegions()[0]);
		// Takes the second element, so getCreditsBarRegions must hold at least two entries.
		cursorRegion02 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCreditsBarRegions()[1]);
		cursorRegion03 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getSlotFrames()[0]);
		cursorRegion04 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame04());
		cursorRegion05 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame05());
		cursorRegion06 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame06());
		cursorRegion07 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame07());
		cursorRegion08 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame08());
		cursorRegion09 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame09());
		cursorRegion10 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame10());
		cursorRegion11 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame11());
		cursorRegion12 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame12());
		cursorRegion13 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrames13()[0]);
		cursorRegion14 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrames14()[0]);
		cursorRegion15 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame15());
		cursorRegion16 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame16());
		cursorRegion17 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame17());
		cursorRegion18 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame18());
		cursorRegion19 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame19());
		cursorRegion20 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame20());
		cursorRegion21 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame21());
		cursorRegion22 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame22());
		cursorRegion23 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame23());
		cursorRegion24 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame24());
		cursorRegion25 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame25());
		cursorRegion26 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame26());
		cursorRegion27 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame27());
		cursorRegion28 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame28());
		cursorRegion29 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame29());
		cursorRegion30 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame30());
		cursorRegion31 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame31());
		cursorRegion32 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame32());
		cursorRegion33 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame33());
		cursorRegion34 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame34());
		cursorRegion35 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrames35()[0]);
		cursorRegion36 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame36());
		cursorRegion37 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame37());
		cursorRegion38 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame38());
		cursorRegion39 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame39());
		cursorRegion40 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame40());
		cursorRegion41 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame41());
		cursorRegion42 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame42());
		cursorRegion43 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame43());
		cursorRegion44 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame44());
		cursorRegion45 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame45());
		cursorRegion46 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame46());
		cursorRegion47 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame47());
		cursorRegion48 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame48());
		cursorRegion49 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame49());
		cursorRegion50 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame50());
		cursorRegion51 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame51());
		// Numbers 52 to 54 use the first, second and third spark frames; the extras at the end of
		// this method cut the first two of these frames again.
		cursorRegion52 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getFirstSparkFrame());
		cursorRegion53 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getSecondSparkFrame());
		cursorRegion54 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getThirdSparkFrame());
		cursorRegion55 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame55());
		cursorRegion56 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame56());
		cursorRegion57 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame57());
		cursorRegion58 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame58());
		cursorRegion59 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame59());
		cursorRegion60 = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getCursorFrame60());

		// Shared group: all lines cut from activity.getSharedTexture(), filling sharedRegion01 to
		// sharedRegion52.
		sharedRegion01 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame01());
		sharedRegion02 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame02());
		sharedRegion03 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame03());
		sharedRegion04 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame04());
		sharedRegion05 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame05());
		sharedRegion06 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame06());
		sharedRegion07 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame07());
		sharedRegion08 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame08());
		sharedRegion09 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame09());
		sharedRegion10 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame10());
		sharedRegion11 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame11());
		sharedRegion12 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame12());
		sharedRegion13 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame13());
		sharedRegion14 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame14());
		sharedRegion15 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame15());
		sharedRegion16 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame16());
		sharedRegion17 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame17());
		sharedRegion18 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame18());
		sharedRegion19 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame19());
		sharedRegion20 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame20());
		sharedRegion21 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame21());
		sharedRegion22 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame22());
		sharedRegion23 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame23());
		sharedRegion24 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame12());
		sharedRegion25 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame25());
		sharedRegion26 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame26());
		sharedRegion27 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame27());
		sharedRegion28 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame28());
		sharedRegion29 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame29());
		sharedRegion30 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame30());
		sharedRegion31 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame31());
		sharedRegion32 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame32());
		sharedRegion33 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame33());
		sharedRegion34 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame34());
		sharedRegion35 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame35());
		sharedRegion36 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrames36()[0]);
		sharedRegion37 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame37());
		sharedRegion38 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame38());
		sharedRegion39 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame39());
		sharedRegion40 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame40());
		sharedRegion41 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame41());
		sharedRegion42 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame42());
		sharedRegion43 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrames43()[0]);
		sharedRegion44 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrames44()[0]);
		sharedRegion45 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame45());
		sharedRegion46 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame46());
		sharedRegion47 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame47());
		sharedRegion48 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame48());
		sharedRegion49 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame49());
		sharedRegion50 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrames50()[0]);
		sharedRegion51 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrames51()[0]);
		sharedRegion52 = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame52());

		// Back-layer group, cut from activity.getLayerBack().
		layerBackRegion01 = createRegion(activity.getLayerBack(), activity.getTimerHelper().getLayerBackFrames01()[0]);
		layerBackRegion02 = createRegion(activity.getLayerBack(), activity.getTimerHelper().getLayerBackFrame02());
		layerBackRegion03 = createRegion(activity.getLayerBack(), activity.getTimerHelper().getLayerBackFrame03());
		layerBackRegion04 = createRegion(activity.getLayerBack(), activity.getTimerHelper().getLayerBackFrame04());
		layerBackRegion05 = createRegion(activity.getLayerBack(), activity.getTimerHelper().getLayerBackFrame05());
		layerBackRegion06 = createRegion(activity.getLayerBack(), activity.getTimerHelper().getLayerBackFrames06()[0]);
		layerBackRegion07 = createRegion(activity.getLayerBack(), activity.getTimerHelper().getLayerBackFrames07()[0]);

		// Mid-layer group, cut from activity.getLayerMid(), filling numbers 01 to 58.
		layerMidRegion01 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame01());
		layerMidRegion02 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame02());
		layerMidRegion03 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame03());
		layerMidRegion04 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame04());
		layerMidRegion05 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame05());
		layerMidRegion06 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames06()[0]);
		layerMidRegion07 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames07()[0]);
		layerMidRegion08 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame08());
		layerMidRegion09 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame09());
		layerMidRegion10 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame10());
		layerMidRegion11 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame11());
		layerMidRegion12 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame12());
		layerMidRegion13 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames13()[0]);
		layerMidRegion14 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame14());
		layerMidRegion15 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame15());
		layerMidRegion16 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame16());
		layerMidRegion17 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame17());
		layerMidRegion18 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame18());
		layerMidRegion19 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame19());
		layerMidRegion20 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame20());
		layerMidRegion21 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame21());
		layerMidRegion22 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame22());
		layerMidRegion23 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame23());
		layerMidRegion24 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame24());
		layerMidRegion25 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames25()[0]);
		layerMidRegion26 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame26());
		layerMidRegion27 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame27());
		layerMidRegion28 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame28());
		layerMidRegion29 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame29());
		layerMidRegion30 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame30());
		layerMidRegion31 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame31());
		layerMidRegion32 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame32());
		layerMidRegion33 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame33());
		layerMidRegion34 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame34());
		layerMidRegion35 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame35());
		layerMidRegion36 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame36());
		layerMidRegion37 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame37());
		layerMidRegion38 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame38());
		layerMidRegion39 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame39());
		layerMidRegion40 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame40());
		layerMidRegion41 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame41());
		layerMidRegion42 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame42());
		layerMidRegion43 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame43());
		layerMidRegion44 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame44());
		layerMidRegion45 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame45());
		// This line and the next five take elements 0 to 5 of getLayerMidFrames46 into numbers 46
		// to 51, so that array needs at least six entries; getScoreBoardTexture, for example,
		// returns element 1.
		layerMidRegion46 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames46()[0]);
		layerMidRegion47 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames46()[1]);
		layerMidRegion48 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames46()[2]);
		layerMidRegion49 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames46()[3]);
		layerMidRegion50 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames46()[4]);
		layerMidRegion51 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames46()[5]);
		layerMidRegion52 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame52());
		layerMidRegion53 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame53());
		// Element 1 of the array whose element 0 filled layerMidRegion06, so getLayerMidFrames06
		// needs at least two entries.
		layerMidRegion54 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames06()[1]);
		layerMidRegion55 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames55()[0]);
		layerMidRegion56 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames56()[0]);
		layerMidRegion57 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrame57());
		layerMidRegion58 = createRegion(activity.getLayerMid(), activity.getTimerHelper().getLayerMidFrames58()[0]);

		// HUD group: all lines cut from activity.getLayerHud(), filling layerHudRegion01 to
		// layerHudRegion42.
		layerHudRegion01 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame01());
		layerHudRegion02 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame02());
		layerHudRegion03 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame03());
		layerHudRegion04 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame04());
		layerHudRegion05 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame05());
		layerHudRegion06 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame06());
		layerHudRegion07 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame07());
		layerHudRegion08 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame08());
		layerHudRegion09 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame09());
		layerHudRegion10 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame10());
		layerHudRegion11 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrames11()[0]);
		layerHudRegion12 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame12());
		layerHudRegion13 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrames13()[0]);
		layerHudRegion14 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame14());
		layerHudRegion15 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame15());
		layerHudRegion16 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame16());
		layerHudRegion17 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame17());
		layerHudRegion18 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame18());
		layerHudRegion19 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame19());
		layerHudRegion20 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame20());
		layerHudRegion21 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame21());
		layerHudRegion22 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame22());
		layerHudRegion23 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame23());
		layerHudRegion24 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame24());
		layerHudRegion25 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame25());
		layerHudRegion26 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame26());
		layerHudRegion27 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame27());
		layerHudRegion28 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame28());
		layerHudRegion29 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame29());
		layerHudRegion30 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrames30()[0]);
		layerHudRegion31 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame31());
		layerHudRegion32 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame32());
		layerHudRegion33 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame33());
		layerHudRegion34 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame34());
		layerHudRegion35 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame35());
		layerHudRegion36 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame36());
		layerHudRegion37 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame37());
		layerHudRegion38 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame38());
		layerHudRegion39 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame39());
		layerHudRegion40 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame40());
		layerHudRegion41 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame41());
		layerHudRegion42 = createRegion(activity.getLayerHud(), activity.getTimerHelper().getLayerHudFrame42());

		// Front-layer group, cut from activity.getLayerFront().
		layerFrontRegion01 = createRegion(activity.getLayerFront(), activity.getTimerHelper().getLayerFrontFrame01());
		layerFrontRegion02 = createRegion(activity.getLayerFront(), activity.getTimerHelper().getLayerFrontFrames02()[0]);
		layerFrontRegion03 = createRegion(activity.getLayerFront(), activity.getTimerHelper().getLayerFrontFrames03()[0]);
		layerFrontRegion04 = createRegion(activity.getLayerFront(), activity.getTimerHelper().getLayerFrontFrame04());
		layerFrontRegion05 = createRegion(activity.getLayerFront(), activity.getTimerHelper().getLayerFrontFrames05()[0]);
		layerFrontRegion06 = createRegion(activity.getLayerFront(), activity.getTimerHelper().getLayerFrontFrames06()[0]);
		layerFrontRegion07 = createRegion(activity.getLayerFront(), activity.getTimerHelper().getLayerFrontFrames07()[0]);

		// Top-layer group, cut from activity.getLayerTop().
		layerTopRegion01 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame01());
		layerTopRegion02 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame02());
		layerTopRegion03 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame03());
		layerTopRegion04 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame04());
		layerTopRegion05 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame05());
		layerTopRegion06 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame06());
		layerTopRegion07 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame07());
		layerTopRegion08 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame08());
		layerTopRegion09 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame09());
		layerTopRegion10 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame10());
		layerTopRegion11 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrames11()[0]);
		layerTopRegion12 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame12());
		layerTopRegion13 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame13());
		layerTopRegion14 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame14());
		layerTopRegion15 = createRegion(activity.getLayerTop(), activity.getTimerHelper().getLayerTopFrame15());

		// Regions the scenes use beyond the numbered groups.
		panelRegion = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getPanelFrames()[0]);
		topBarRegion = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getTopBarFrames()[0]);
		bottomBarRegion = createRegion(activity.getBackgroundTexture(), activity.getTimerHelper().getBottomBarFrames()[0]);
		// Uses getVies04, as weaponPanelRegion does below; the two fields end up as distinct
		// regions over one frame.
		titleBarTextureRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getVies04());
		titleIconRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getJaugeAmel());
		titleRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getJaugeAmelNoir());
		totalIconTextureRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getNewShop());
		tutorialArrow = createRegion(activity.getLayerHud(), activity.getTimerHelper().getNuageSprite());
		tutorialHintRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getShareNextDown());
		twitterIconTexture = createRegion(activity.getLayerHud(), activity.getTimerHelper().getStar5c());
		twoLivesIconTextureRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getNewRocket1());
		upgradeButtonRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getNewRocket2());
		upgradeIconRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getNewRocket3());
		warningRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemHelmet());
		watchBadgeRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemHelmetBlack());
		waterwingsRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemMantleBlue());
		weaponIconRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemSandToboggan());
		weaponPanelRegion = createRegion(activity.getLayerHud(), activity.getTimerHelper().getVies04());
		worldIcon0Region = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemShirtFlower());
		worldIcon1Region = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemShirtMarin());
		worldIcon2Region = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemShirtPalm());
		worldIcon3Region = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemShirtSeventies());
		worldIcon4Region = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemSkimboard());
		worldIcon5Region = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemSunglasses());
		worldIcon6Region = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemSunscreen());
		worldOneBackground = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemSurfCap());
		worldThreeBackground = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemTrampoline());
		worldTwoBackground = createRegion(activity.getLayerHud(), activity.getTimerHelper().getItemWaterWings());
		// Uses only the first element of getMissionIcons.
		missionTexture = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getMissionIcons()[0]);
		// The run's item gauge and help panel, and the two regions its spark animations cut anew.
		gaugeRegion = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame26());
		// Same frame as sharedRegion22, which getCreditsRegion returns.
		helpPanelRegion = createRegion(activity.getSharedTexture(), activity.getTimerHelper().getSharedFrame22());
		// Same frames as cursorRegion52 and cursorRegion53, which getCursorRegion52 and
		// getCursorRegion53 return.
		sparkRegion = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getFirstSparkFrame());
		secondSparkRegion = createRegion(activity.getCursorTexture(), activity.getTimerHelper().getSecondSparkFrame());
	}

	/**
	 * Region from the cursor atlas at getCursorFrame30.
	 */
	public b getNoAdsRegion() {
		return cursorRegion30;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame40.
	 */
	public b getCoinRegion() {
		return cursorRegion40;
	}

	/**
	 * Region from the shared atlas at getSharedFrame28.
	 */
	public b getOptionsRegion() {
		return sharedRegion28;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame33.
	 */
	public b getPauseRegion() {
		return cursorRegion33;
	}

	/**
	 * Region from the cursor atlas at getThirdSparkFrame, which has no separate extra copy.
	 */
	public b getStarBarRegion() {
		return cursorRegion54;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame45.
	 */
	public b getSunRegion() {
		return layerMidRegion45;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame19.
	 */
	public b getBannerDRegion() {
		return cursorRegion19;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame20.
	 */
	public b getBannerERegion() {
		return cursorRegion20;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame22.
	 */
	public b getBannerRegion() {
		return cursorRegion22;
	}

	/**
	 * Region from the cursor atlas at getCursorFrame29.
	 */
	public b getBonusC() {
		return cursorRegion29;
	}

	/**
	 * Returns the same field as getCloseButtonRegion, from getCursorFrame32.
	 */
	public b getBonusD() {
		return cursorRegion32;
	}

	/**
	 * Region from the shared atlas at getSharedFrame09.
	 */
	public b getCloseRegion() {
		return sharedRegion09;
	}

	/**
	 * Region from the shared atlas at getSharedFrame20.
	 */
	public b getCountdownBox() {
		return sharedRegion20;
	}

	/**
	 * Region from the shared atlas at getSharedFrame30.
	 */
	public b getDoneRegion() {
		return sharedRegion30;
	}

	/**
	 * Region from the shared atlas at getSharedFrame32.
	 */
	public b getDummyIconN() {
		return sharedRegion32;
	}

	/**
	 * Region from the shared atlas at getSharedFrame45.
	 */
	public b getHeaderBackRegion() {
		return sharedRegion45;
	}

	/**
	 * Region from the mid-layer atlas at getLayerMidFrame43.
	 */
	public b getRockSmallRegion() {
		return layerMidRegion43;
	}

	/**
	 * Region from the HUD atlas at getLayerHudFrame37.
	 */
	public b getTextureD() {
		return layerHudRegion37;
	}

	/**
	 * Region from the background atlas at the first element of getPanelFrames.
	 */
	public b getPanelRegion() {
		return panelRegion;
	}

	/**
	 * Region from the background atlas at the first element of getTopBarFrames.
	 */
	public b getTopBarRegion() {
		return topBarRegion;
	}

	/**
	 * Region from the background atlas at the first element of getBottomBarFrames.
	 */
	public b getBottomBarRegion() {
		return bottomBarRegion;
	}

	/**
	 * Region from the HUD atlas at getVies04; getWeaponPanelRegion returns a distinct object over
	 * the same frame.
	 */
	public b getTitleBarTextureRegion() {
		return titleBarTextureRegion;
	}

	/**
	 * Region from the HUD atlas at getJaugeAmel.
	 */
	public b getTitleIconRegion() {
		return titleIconRegion;
	}

	/**
	 * Region from the HUD atlas at getJaugeAmelNoir.
	 */
	public b getTitleRegion() {
		return titleRegion;
	}

	/**
	 * Region from the HUD atlas at getNewShop.
	 */
	public b getTotalIconTextureRegion() {
		return totalIconTextureRegion;
	}

	/**
	 * Region from the HUD atlas at getNuageSprite.
	 */
	public b getTutorialArrow() {
		return tutorialArrow;
	}

	/**
	 * Region from the HUD atlas at getShareNextDown.
	 */
	public b getTutorialHintRegion() {
		return tutorialHintRegion;
	}

	/**
	 * Region from the HUD atlas at getStar5c.
	 */
	public b getTwitterIconTexture() {
		return twitterIconTexture;
	}

	/**
	 * Region from the HUD atlas at getNewRocket1; the next two getters use getNewRocket2 and
	 * getNewRocket3.
	 */
	public b getTwoLivesIconTextureRegion() {
		return twoLivesIconTextureRegion;
	}

	public b getUpgradeButtonRegion() {
		return upgradeButtonRegion;
	}

	public b getUpgradeIconRegion() {
		return upgradeIconRegion;
	}

	/**
	 * Region from the HUD atlas at getItemHelmet.
	 */
	public b getWarningRegion() {
		return warningRegion;
	}

	/**
	 * Region from the HUD atlas at getItemHelmetBlack.
	 */
	public b getWatchBadgeRegion() {
		return watchBadgeRegion;
	}

	/**
	 * Region from the HUD atlas at getItemMantleBlue.
	 */
	public b getWaterwingsRegion() {
		return waterwingsRegion;
	}

	/**
	 * Region from the HUD atlas at getItemSandToboggan.
	 */
	public b getWeaponIconRegion() {
		return weaponIconRegion;
	}

	/**
	 * Region from the HUD atlas at getVies04, the same frame behind getTitleBarTextureRegion.
	 */
	public b getWeaponPanelRegion() {
		return weaponPanelRegion;
	}

	/**
	 * Region from the HUD atlas at getItemShirtFlower; icons 1 to 6 follow with getItemShirtMarin,
	 * getItemShirtPalm, getItemShirtSeventies, getItemSkimboard, getItemSunglasses and
	 * getItemSunscreen.
	 */
	public b getWorldIcon0Region() {
		return worldIcon0Region;
	}

	public b getWorldIcon1Region() {
		return worldIcon1Region;
	}

	public b getWorldIcon2Region() {
		return worldIcon2Region;
	}

	public b getWorldIcon3Region() {
		return worldIcon3Region;
	}

	public b getWorldIcon4Region() {
		return worldIcon4Region;
	}

	public b getWorldIcon5Region() {
		return worldIcon5Region;
	}

	public b getWorldIcon6Region() {
		return worldIcon6Region;
	}

	/**
	 * Region from the HUD atlas at getItemSurfCap.
	 */
	public b getWorldOneBackground() {
		return worldOneBackground;
	}

	/**
	 * Region from the HUD atlas at getItemTrampoline.
	 */
	public b getWorldThreeBackground() {
		return worldThreeBackground;
	}

	/**
	 * Region from the HUD atlas at getItemWaterWings.
	 */
	public b getWorldTwoBackground() {
		return worldTwoBackground;
	}

	/**
	 * Region from the shared atlas at the first element of getMissionIcons.
	 */
	public b getMissionTexture() {
		return missionTexture;
	}

	/**
	 * Region from the shared atlas at getSharedFrame26, separate from the object getDialogButton
	 * returns.
	 */
	public b getGaugeRegion() {
		return gaugeRegion;
	}

	/**
	 * Region from the shared atlas at getSharedFrame22, separate from the object getCreditsRegion
	 * returns.
	 */
	public b getHelpPanelRegion() {
		return helpPanelRegion;
	}

	/**
	 * Region from the cursor atlas at getFirstSparkFrame, separate from the object
	 * getCursorRegion52 returns.
	 */
	public b getSparkRegion() {
		return sparkRegion;
	}

	/**
	 * Region from the cursor atlas at getSecondSparkFrame, separate from the object
	 * getCursorRegion53 returns.
	 */
	public b getSecondSparkRegion() {
		return secondSparkRegion;
	}
}
