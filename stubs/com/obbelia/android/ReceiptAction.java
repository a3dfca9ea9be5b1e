// Stand-in for the Obbelia payment SDK (com.obbelia.android): the DCB receipt step.
package com.obbelia.android;

public class ReceiptAction extends ParameterizedAction {

	ReceiptAction(String name) {
		super("receipt", name);
	}
}
