// Stand-in for the Obbelia payment SDK (com.obbelia.android): a subscription result (no subscription service is used here).
package com.obbelia.android;

public class Subscription {
}
