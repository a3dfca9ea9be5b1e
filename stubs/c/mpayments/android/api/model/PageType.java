// Stand-in for the Centili mpayments SDK (c.mpayments.android.api.model): kinds of payment page.
package c.mpayments.android.api.model;

public enum PageType {
	PREMIUM, URL_REDIRECT, PIN, CUSTOM_PAGE, DOUBLE_OPT_IN, HANDSHAKE
}
