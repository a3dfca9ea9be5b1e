// Stand-in for the Obbelia payment SDK (com.obbelia.android): rebuilds a DCB action from the Bundle its toBundle wrote.
package com.obbelia.android;

import android.content.Context;
import android.os.Bundle;

import com.obbelia.android.payment.ServiceConfig;

import java.util.ArrayList;
import java.util.List;

public class ActionFactory {

	public static PaymentAction create(Context context, ServiceConfig service, Bundle bundle) {
		String kind = bundle == null ? null : bundle.getString("kind");
		String name = bundle == null ? null : bundle.getString("name");
		if (kind == null || name == null)
			return null;
		PaymentAction action;
		if (kind.equals("trigger")) {
			List<ParameterizedAction> actions = new ArrayList<ParameterizedAction>();
			ArrayList<Bundle> list = bundle.getParcelableArrayList("actions");
			if (list != null) {
				for (Bundle item : list) {
					PaymentAction sub = create(context, service, item);
					if (sub instanceof ParameterizedAction)
						actions.add((ParameterizedAction) sub);
				}
			}
			action = new TriggerAction(name, bundle.getString("type"), bundle.getString("pattern"), actions);
		} else if (kind.equals("receipt")) {
			action = new ReceiptAction(name);
		} else if (kind.equals("charge")) {
			action = new ChargeAction(name);
		} else {
			action = new ParameterizedAction(kind, name);
		}
		Bundle params = bundle.getBundle("params");
		if (params != null) {
			for (String key : params.keySet())
				action.setParam(new ActionParam(key, params.getString(key), true));
		}
		return action;
	}
}
