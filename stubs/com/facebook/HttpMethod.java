// Stand-in for the Facebook SDK 3.x (com.facebook): a Graph request's method.
package com.facebook;

public enum HttpMethod {
	GET,
	POST
}
