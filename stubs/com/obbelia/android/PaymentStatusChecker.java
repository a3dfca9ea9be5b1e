// Stand-in for the Obbelia payment SDK (com.obbelia.android): would ask the provider's HTTPS server for a message's billing status; that server can't be reached here, so no status ever comes back and the payment stays unconfirmed.
package com.obbelia.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obbelia.android.payment.Message2;

public class PaymentStatusChecker {

	private int attempts;

	public PaymentStatusChecker(Context context, SQLiteDatabase database) {
	}

	public void reset() {
		attempts = 0;
	}

	public void requestStatus(Message2 message, PaymentStatusListener listener, boolean once, int maxAttempts) {
		attempts++;
		Log2.info("No status answer for message " + message.getId() + " (request " + attempts + " of " + maxAttempts + ")");
	}
}
