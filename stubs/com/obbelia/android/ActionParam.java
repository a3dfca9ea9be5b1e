// Stand-in for the Obbelia payment SDK (com.obbelia.android): a named parameter of a DCB action.
package com.obbelia.android;

public class ActionParam {

	final String name;
	final String value;

	public ActionParam(String name, String value, boolean override) {
		this.name = name;
		this.value = value;
	}
}
