// Stand-in for the MoPub SDK (com.mopub.mobileads): why an ad failed to load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_CONNECTION
}
