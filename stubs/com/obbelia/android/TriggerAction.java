// Stand-in for the Obbelia payment SDK (com.obbelia.android): a DCB step that waits for an incoming message matching a pattern, then runs its actions.
package com.obbelia.android;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class TriggerAction extends PaymentAction {

	private final String type;
	private final String pattern;
	private final List<ParameterizedAction> actions;

	TriggerAction(String name, String type, String pattern, List<ParameterizedAction> actions) {
		super("trigger", name);
		this.type = type;
		this.pattern = pattern;
		this.actions = actions;
	}

	public String getTrigger() {
		return type + ":" + pattern;
	}

	public String getType() {
		return type;
	}

	public String getPattern() {
		return pattern;
	}

	public int getActionCount() {
		return actions.size();
	}

	public ParameterizedAction getAction(int index) {
		return actions.get(index);
	}

	@Override
	public Bundle toBundle() {
		Bundle bundle = super.toBundle();
		bundle.putString("type", type);
		bundle.putString("pattern", pattern);
		ArrayList<Bundle> list = new ArrayList<Bundle>();
		for (ParameterizedAction action : actions)
			list.add(action.toBundle());
		bundle.putParcelableArrayList("actions", list);
		return bundle;
	}
}
