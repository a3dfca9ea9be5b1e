// Stand-in for the Centili mpayments SDK (c.mpayments.android.api.model): availability of a purchase.
package c.mpayments.android.api.model;

public enum PurchaseStatus {
	OK, UNEXISTING, DISABLED, UNSUPORTED_MNO, UNSUPORTED_COUNTRY
}
