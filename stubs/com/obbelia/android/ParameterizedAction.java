// Stand-in for the Obbelia payment SDK (com.obbelia.android): a DCB action that can be given parameters and cancelled.
package com.obbelia.android;

import com.obbelia.android.payment.Message2;
import com.obbelia.android.payment.ServiceConfig;
import com.obbelia.android.payment.ServiceResultListener;

public class ParameterizedAction extends PaymentAction {

	private volatile boolean cancelled;

	ParameterizedAction(String kind, String name) {
		super(kind, name);
	}

	public String getParam(String name) {
		return params.get(name);
	}

	public void addParam(ActionParam param) {
		setParam(param);
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void execute(ServiceConfig service, Message2 message, ServiceResultListener listener) throws ApiException {
		if (cancelled)
			throw new ApiException(false, -8, "Action " + getName() + " was cancelled");
		super.execute(service, message, listener);
	}
}
