// Stand-in for the Obbelia payment SDK (com.obbelia.android): mobile country and network codes read from an operator string such as "20801", -1 when unknown.
package com.obbelia.android;

public class OperatorInfo {

	public int mcc = -1;
	public int mnc = -1;

	OperatorInfo(String operator) {
		if (operator != null && operator.length() >= 5 && operator.matches("\\d+")) {
			mcc = Integer.parseInt(operator.substring(0, 3));
			mnc = Integer.parseInt(operator.substring(3));
		}
	}
}
