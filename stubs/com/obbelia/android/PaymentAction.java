// Stand-in for the Obbelia payment SDK (com.obbelia.android): a DCB step; its call to the billing server can't be made here, so it fails as offline.
package com.obbelia.android;

import android.os.Bundle;

import com.obbelia.android.payment.Message2;
import com.obbelia.android.payment.ServiceConfig;
import com.obbelia.android.payment.ServiceResultListener;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PaymentAction {

	private final String kind;
	private final String name;
	final Map<String, String> params = new LinkedHashMap<String, String>();

	PaymentAction(String kind, String name) {
		this.kind = kind;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setParam(ActionParam param) {
		params.put(param.name, param.value);
	}

	public void execute(ServiceConfig service, Message2 message, ServiceResultListener listener) throws ApiException {
		throw new ApiException(false, -3, "No connection to the billing server for action " + name);
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("kind", kind);
		bundle.putString("name", name);
		Bundle values = new Bundle();
		for (Map.Entry<String, String> param : params.entrySet())
			values.putString(param.getKey(), param.getValue());
		bundle.putBundle("params", values);
		return bundle;
	}
}
