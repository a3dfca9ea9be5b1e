package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.scene.GameLevelScene;

import org.andengine.c.a_2;

/**
 * The dog as the level HUD shows it while it uses a slot's item: the item it holds or wears, the
 * item effect that is running and whether it boosts. The item tasks loop while it boosts.
 */
public class PlayerGroup extends a_2 {

	// The item shown, the outfit put on and the item whose effect runs; -1 for none.
	private int shownItem = -1, outfit = -1, activeItem = -1;
	private boolean holdingItem, wearingOutfit, defaultPose = true, propellerActive, indicatorShown;
	private boolean boosting, primaryEffect, secondaryEffect, heldItemShown, propellerShown, slot3ItemShown;
	private boolean slot1ItemActive, slot3ItemActive, beachItem3Active, beachItem13Active, winterItem25Active;

	// The HUD's gesture mini-games (ItemMiniGameScene) go with the dog's item: they come up where
	// the slot puts it, and their end starts the item's effect (GameLevelScene.startLevelTasks).
	private final GameLevelScene hud;

	public PlayerGroup(GameLevelScene hud) {
		p(true);
		a(0, 1000);
		this.hud = hud;
	}

	@Override
	public void a(float x, float y) {
		super.a(x, y);
		if (hud != null) {
			hud.getBonusPanel().a(x, y);
		}
	}

	// The item's mini-game, open to the player's gestures.
	private ItemMiniGameScene miniGame() {
		hud.getBonusPanel().setSceneBlocked(false);
		return hud.getBonusPanel();
	}

	public boolean isBoosting() {
		return boosting;
	}

	public void setBoosting(boolean boosting) {
		this.boosting = boosting;
	}

	// The food items and the chewing gum are dragged to the dog's mouth.
	public void setActiveItem(int activeItem) {
		this.activeItem = activeItem;
		miniGame().showDrinkItem(activeItem);
	}

	public void setHoldingItem(boolean holdingItem) {
		this.holdingItem = holdingItem;
	}

	public void setWearingOutfit(boolean wearingOutfit) {
		this.wearingOutfit = wearingOutfit;
	}

	public void setDefaultPose(boolean defaultPose) {
		this.defaultPose = defaultPose;
	}

	public void setPropellerActive(boolean propellerActive) {
		this.propellerActive = propellerActive;
	}

	public void setIndicatorShown(boolean indicatorShown) {
		this.indicatorShown = indicatorShown;
	}

	public void setSlot1ItemActive(boolean slot1ItemActive) {
		this.slot1ItemActive = slot1ItemActive;
	}

	public void setSlot3ItemActive(boolean slot3ItemActive) {
		this.slot3ItemActive = slot3ItemActive;
	}

	public void setBeachItem3Active(boolean beachItem3Active) {
		this.beachItem3Active = beachItem3Active;
	}

	public void setBeachItem13Active(boolean beachItem13Active) {
		this.beachItem13Active = beachItem13Active;
	}

	public void setWinterItem25Active(boolean winterItem25Active) {
		this.winterItem25Active = winterItem25Active;
	}

	// The autopilot slot starts the primary effect, the last slot the secondary one.
	public void startPrimaryEffect() {
		primaryEffect = true;
		miniGame().showBoard();
		hud.getBonusPanel().setTossEnabled(true);
	}

	public void startSecondaryEffect() {
		secondaryEffect = true;
		miniGame().showSlideItem();
	}

	public void stopSecondaryEffect() {
		secondaryEffect = false;
	}

	// What the dog shows: the held item, the propeller, the last slot's item, or one world's item.
	public void showHeldItem() {
		heldItemShown = true;
		miniGame().showFirecracker();
		hud.getBonusPanel().setBottleEnabled(true);
	}

	// The propellers are spun round the screen.
	public void showPropeller() {
		propellerShown = true;
		miniGame().setQuadrantEnabled(true);
	}

	public void showSlot3Item() {
		slot3ItemShown = true;
		miniGame().showPump();
		hud.getBonusPanel().setFlaskEnabled(true);
	}

	public void showBeachItem3() {
		shownItem = 3;
		miniGame().showSupersoaker();
		hud.getBonusPanel().setBumpEnabled(true);
	}

	public void showBeachItem13() {
		shownItem = 13;
		miniGame().showWaterwings();
		hud.getBonusPanel().setBoatEnabled(true);
	}

	public void showWinterItem25() {
		shownItem = 25;
		miniGame().showChristmasHood();
		hud.getBonusPanel().setTargetEnabled(true);
	}

	// The cans and bottles are shaken.
	public void showParkOutfit10() {
		shownItem = 10;
		miniGame().showCan();
		hud.getBonusPanel().setSlideEnabled(true);
	}

	public void showParkOutfit21() {
		shownItem = 21;
		miniGame().showSecondCan();
		hud.getBonusPanel().setSlideEnabled(true);
	}

	public void showParkOutfit30() {
		shownItem = 30;
		miniGame().showThirdCan();
		hud.getBonusPanel().setSlideEnabled(true);
	}

	public void showBeachOutfit7() {
		shownItem = 7;
		miniGame().showSodaBottle();
		hud.getBonusPanel().setSlideEnabled(true);
	}

	public void showWinterOutfit7() {
		shownItem = 7;
		miniGame().showChampagne();
		hud.getBonusPanel().setSlideEnabled(true);
	}

	// The outfit put on, by its item id.
	public void applyParkOutfit10() {
		outfit = 10;
	}

	public void applyParkOutfit21() {
		outfit = 21;
	}

	public void applyParkOutfit30() {
		outfit = 30;
	}

	public void applyBeachOutfit7() {
		outfit = 7;
	}

	public void applyWinterOutfit7() {
		outfit = 7;
	}
}
