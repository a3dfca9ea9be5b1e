// Stand-in for the Obbelia payment SDK (com.obbelia.android): the body of a response, or the error that stopped the request.
package com.obbelia.android;

import java.io.IOException;
import java.io.InputStream;

public class HttpResponse2 {

	public InputStream body;
	public IOException error;
}
