// Stand-in for the Centili mpayments SDK (c.mpayments.android.api.model): answers to a subscription request.
package c.mpayments.android.api.model;

public enum SubscriptionStatus {
	ACCEPTED, INVALID_REQUEST, INVALID_SERVICE, UNAUTHORIZED, BANNED, INVALID_MSISDN, INVALID_PRICE, INVALID_PIN, EXISTING_SUBSCRIPTION, NONEXISTING_SUBSCRIPTION, INACTIVE, SERVER_ERROR, OK, MSISDN_REQUERED
}
