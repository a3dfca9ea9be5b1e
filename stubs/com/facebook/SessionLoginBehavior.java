// Stand-in for the Facebook SDK 3.x (com.facebook): how login is attempted.
package com.facebook;

public enum SessionLoginBehavior {
	SSO_WITH_FALLBACK
}
