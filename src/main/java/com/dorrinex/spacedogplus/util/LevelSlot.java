package com.dorrinex.spacedogplus.util;

/**
 * One entry of an item shop list: an item id and its item type (1, 2 or 3).
 */
public class LevelSlot {

	private int itemId;
	private int itemType;

	public LevelSlot(int itemId, int itemType) {
		this.itemId = itemId;
		this.itemType = itemType;
	}

	public int getItemId() {
		return itemId;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
}
