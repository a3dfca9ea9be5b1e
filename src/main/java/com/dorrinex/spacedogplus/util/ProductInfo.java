package com.dorrinex.spacedogplus.util;

/**
 * A mission slot as the server and the preferences keep it: iid, name, the value to reach, whether
 * it is finished, its explicit type, the stars it gives, its progress, its type, trials, the
 * comparison operator and the trials made.
 */
public class ProductInfo {

	private int id;
	private String name;
	private int amount;
	private boolean flagged;
	private String label;
	private int quantity;
	private int position;
	private String url;
	private int index;
	private String code;
	private int rank;

	public void setAll(int iid, String name, int value, boolean finished, String explicitType, int points, int currentValue, String type, int trials, String operator, int currentTrials) {
		this.id = iid;
		this.name = name;
		this.amount = value;
		this.flagged = finished;
		this.label = explicitType;
		this.quantity = points;
		this.position = currentValue;
		this.url = type;
		this.index = trials;
		this.code = operator;
		this.rank = currentTrials;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getAmount() {
		return amount;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public String getLabel() {
		return label;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getUrl() {
		return url;
	}

	public int getIndex() {
		return index;
	}

	public String getCode() {
		return code;
	}

	public int getRank() {
		return rank;
	}
}
