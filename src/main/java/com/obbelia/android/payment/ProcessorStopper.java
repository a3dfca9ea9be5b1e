/*
 * Thread that runs the loader's refreshIfStale away from the caller's thread.
 * PaymentSenderListener starts it after a service is delivered.
 */
package com.obbelia.android.payment;

final class ProcessorStopper extends Thread {
	private PaymentSenderListener listener;

	ProcessorStopper(PaymentSenderListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.loader.refreshIfStale();
	}
}
