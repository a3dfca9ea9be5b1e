package com.dorrinex.lib.facebook;

/**
 * Outcome of FacebookManager.authenticate: the login, then the publish permission asked after it.
 */
public interface FacebookAuthListener {

    void onAuthSuccess();

    void onAuthCancel();

    void onAuthError();

    void onPermissionGranted();

    void onPermissionCancel();

    void onPermissionError();
}
