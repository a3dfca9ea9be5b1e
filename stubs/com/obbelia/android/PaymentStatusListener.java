// Stand-in for the Obbelia payment SDK (com.obbelia.android): told when the server reports a message's billing status.
package com.obbelia.android;

import com.obbelia.android.payment.Message2;

public interface PaymentStatusListener {

	void onStatusChanged(Message2 message);
}
