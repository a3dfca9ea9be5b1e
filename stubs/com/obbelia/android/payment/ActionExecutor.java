// Stand-in for the Obbelia payment SDK (com.obbelia.android.payment): runs the actions of a matched DCB trigger, on its own thread, for the newest pending payment.
package com.obbelia.android.payment;

import com.obbelia.android.ApiException;
import com.obbelia.android.Log2;
import com.obbelia.android.PaymentAction;

final class ActionExecutor {

	private final PaymentManager manager;

	ActionExecutor(PaymentManager manager) {
		this.manager = manager;
	}

	void execute(final PaymentAction action) {
		final Message2 payment;
		synchronized (BasePaymentProcessor2.pendingPayments) {
			payment = BasePaymentProcessor2.pendingPayments.isEmpty() ? null : (Message2) BasePaymentProcessor2.pendingPayments.get(BasePaymentProcessor2.pendingPayments.size() - 1);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					action.execute(manager.service, payment, manager.callback);
				} catch (ApiException e) {
					Log2.warn("DCB action " + action.getName() + " failed: " + e.getMessage());
				}
			}
		}).start();
	}
}
