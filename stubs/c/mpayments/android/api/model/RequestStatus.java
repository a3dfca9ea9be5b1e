// Stand-in for the Centili mpayments SDK (c.mpayments.android.api.model): answers to a purchase request.
package c.mpayments.android.api.model;

public enum RequestStatus {
	ACCEPTED, INVALID_REQUEST, INVALID_SERVICE, UNAUTHORIZED, BANNED, INVALID_MSISDN, INVALID_PRICE, INACTIVE, SERVER_ERROR
}
