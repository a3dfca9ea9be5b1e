// Stand-in for the Centili mpayments SDK (c.mpayments.android.api.model): answer status words.
package c.mpayments.android.api.model;

public enum ResponseStatus {
	OK, PENDING, ERROR, INVALID_UUID
}
