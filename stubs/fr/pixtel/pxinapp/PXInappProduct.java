// Stand-in for the Pixtel in-app SDK (fr.pixtel.pxinapp): a product on offer.
package fr.pixtel.pxinapp;

public class PXInappProduct {

	public final int id;
	public final int amount;
	public final String priceString;

	PXInappProduct(int id, int amount, String priceString) {
		this.id = id;
		this.amount = amount;
		this.priceString = priceString;
	}
}
