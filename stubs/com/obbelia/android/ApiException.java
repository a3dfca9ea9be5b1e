// Stand-in for the Obbelia payment SDK (com.obbelia.android): an API error with a code and a fatal flag.
package com.obbelia.android;

import java.io.IOException;

public class ApiException extends IOException {

	private final boolean fatal;
	private final int code;

	public ApiException(boolean fatal, int code, String message) {
		super(message);
		this.fatal = fatal;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public boolean isFatal() {
		return fatal;
	}
}
