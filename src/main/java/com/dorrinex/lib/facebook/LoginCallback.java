/*
 * Session status callback attached by FacebookManager.authenticate; it turns session changes into
 * onLoginSuccess, onLoginCancel or onLoginError. With an exception, CLOSED_LOGIN_FAILED is treated
 * as a cancel and any other state as an error. Without an exception only OPENED counts, and other
 * states are ignored.
 */
package com.dorrinex.lib.facebook;

import android.util.Log;

import com.dorrinex.lib.config.MiscConfig;
import com.facebook.Session;
import com.facebook.SessionState;

class LoginCallback implements Session.StatusCallback {
    final FacebookManager owner;
    private FacebookManager manager;

    public LoginCallback(FacebookManager owner, FacebookManager manager){
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {

        if (MiscConfig.isNonProduction()){
            // state must be non-null, since toString() is called on it before any other check.
            Log.d("DorrinexFB", "Dorrinex Facebook LoginCallback - state: " + state.toString());
        }

        if (exception != null) {
            if (MiscConfig.isNonProduction()){
                Log.w("DorrinexFB", "Dorrinex Facebook LoginCallback - exception: " + exception.toString());
            }
            if (state == SessionState.CLOSED_LOGIN_FAILED){
                manager.onLoginCancel();
            }else{
                manager.onLoginError();
            }
        }
        else if (state == SessionState.OPENED) {
            manager.onLoginSuccess();
        }
    }
}
