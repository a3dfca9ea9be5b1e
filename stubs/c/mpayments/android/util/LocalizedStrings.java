// Stand-in for the Centili mpayments SDK (c.mpayments.android.util): its interface texts (English only).
package c.mpayments.android.util;

import android.content.Context;

public class LocalizedStrings {

	public static String get(Context context, String key) {
		switch (key) {
			case "please_wait":
				return "Please wait...";
			case "purchase_canceled":
				return "Purchase canceled";
			case "nothing_charged_note":
				return "Nothing has been charged.";
			case "purchase_has_been_canceled":
				return "The purchase has been canceled.";
			case "phone_bill_maybe_charged":
				return "Your phone bill may already have been charged.";
			default:
				return key;
		}
	}
}
