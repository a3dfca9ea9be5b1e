package com.dorrinex.spacedogplus.entity;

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

	public PlayerGroup() {
		p(true);
		a(0, 1000);
	}

	public boolean isBoosting() {
		return boosting;
	}

	public void setBoosting(boolean boosting) {
		this.boosting = boosting;
	}

	public void setActiveItem(int activeItem) {
		this.activeItem = activeItem;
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
	}

	public void startSecondaryEffect() {
		secondaryEffect = true;
	}

	public void stopSecondaryEffect() {
		secondaryEffect = false;
	}

	// What the dog shows: the held item, the propeller, the last slot's item, or one world's item.
	public void showHeldItem() {
		heldItemShown = true;
	}

	public void showPropeller() {
		propellerShown = true;
	}

	public void showSlot3Item() {
		slot3ItemShown = true;
	}

	public void showBeachItem3() {
		shownItem = 3;
	}

	public void showBeachItem13() {
		shownItem = 13;
	}

	public void showWinterItem25() {
		shownItem = 25;
	}

	public void showParkOutfit10() {
		shownItem = 10;
	}

	public void showParkOutfit21() {
		shownItem = 21;
	}

	public void showParkOutfit30() {
		shownItem = 30;
	}

	public void showBeachOutfit7() {
		shownItem = 7;
	}

	public void showWinterOutfit7() {
		shownItem = 7;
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
