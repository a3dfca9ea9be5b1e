// Stand-in for the Centili mpayments SDK (c.mpayments.android.purchase): the purchase request to the provider's server, which can't be reached here: it fails when the answer time is up; stopped before then, it ends as canceled.
package c.mpayments.android.purchase;

import android.os.Handler;
import android.os.Looper;

import c.mpayments.android.operation.Operation;
import c.mpayments.android.operation.PurchaseOperationListener;
import c.mpayments.android.util.Logger;

final class RequestOperation implements Operation {

	static final long ANSWER_TIMEOUT_MS = 30000L;

	private final PurchaseOperationListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean waiting;

	private final Runnable noAnswer = new Runnable() {
		@Override
		public void run() {
			waiting = false;
			Logger.log("No answer from the payment server.");
			listener.onFailure();
		}
	};

	private final Runnable canceled = new Runnable() {
		@Override
		public void run() {
			listener.onCancel();
		}
	};

	RequestOperation(PurchaseOperationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		waiting = true;
		handler.postDelayed(noAnswer, ANSWER_TIMEOUT_MS);
	}

	@Override
	public void stop() {
		if (waiting) {
			waiting = false;
			handler.removeCallbacks(noAnswer);
			handler.post(canceled);
		}
	}
}
