// Stand-in for the Obbelia payment SDK (com.obbelia.android): a GET request for a URI.
package com.obbelia.android;

import java.net.URI;

public class HttpRequest {

	final URI uri;

	public HttpRequest(URI uri) {
		this.uri = uri;
	}
}
