// Stand-in for the Facebook SDK 3.x (com.facebook): the SDK's unchecked error.
package com.facebook;

public class FacebookException extends RuntimeException {
}
