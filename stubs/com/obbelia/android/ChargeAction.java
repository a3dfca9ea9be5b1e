// Stand-in for the Obbelia payment SDK (com.obbelia.android): the DCB charge step.
package com.obbelia.android;

public class ChargeAction extends ParameterizedAction {

	ChargeAction(String name) {
		super("charge", name);
	}
}
