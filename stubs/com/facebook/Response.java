// Stand-in for the Facebook SDK 3.x (com.facebook): a Graph request's answer, either data or an error.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {

	private final Request request;
	private final GraphObject graphObject;
	private final FacebookRequestError error;

	Response(Request request, GraphObject graphObject, FacebookRequestError error) {
		this.request = request;
		this.graphObject = graphObject;
		this.error = error;
	}

	public Request getRequest() {
		return request;
	}

	public GraphObject getGraphObject() {
		return graphObject;
	}

	public FacebookRequestError getError() {
		return error;
	}
}
