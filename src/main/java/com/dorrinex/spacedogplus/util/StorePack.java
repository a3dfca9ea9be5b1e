package com.dorrinex.spacedogplus.util;

/**
 * One pack of the store (coins, bones, no-ads, world unlock or doubler): its product id, what it
 * gives, its discount and its prices. The server sets the price value, the store's SKU details the
 * price text shown on the buy button.
 */
public class StorePack {

	private String productId;
	private int amount;
	private int discount;
	private float priceValue;
	private String price;
	private boolean top;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getAmount() {
		return amount;
	}

	public void setCredits(int amount) {
		this.amount = amount;
	}

	public int getDiscount() {
		return discount;
	}

	public void setSave(int discount) {
		this.discount = discount;
	}

	public float getPriceValue() {
		return priceValue;
	}

	public void setPrice(float priceValue) {
		this.priceValue = priceValue;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTop(boolean top) {
		this.top = top;
	}
}
