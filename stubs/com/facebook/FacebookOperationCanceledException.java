// Stand-in for the Facebook SDK 3.x (com.facebook): the user cancelled a login, permission request or dialog.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
}
