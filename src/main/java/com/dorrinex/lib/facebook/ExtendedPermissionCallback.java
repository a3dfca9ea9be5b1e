/*
 * Session status callback that FacebookManager attaches while asking for the publish_actions
 * permission; it reports the outcome through one of three manager methods. A cancel exception
 * means cancel and any other exception means error. Without an exception, only
 * OPENED_TOKEN_UPDATED counts as granted. Each of those manager methods removes this callback and
 * then runs the queued requests and any waiting dialog.
 */
package com.dorrinex.lib.facebook;

import android.util.Log;

import com.dorrinex.lib.config.MiscConfig;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;

class ExtendedPermissionCallback implements Session.StatusCallback{
    final FacebookManager owner;
    private FacebookManager manager;

    public ExtendedPermissionCallback(FacebookManager owner, FacebookManager manager){
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {

        if (MiscConfig.isNonProduction()){
            // state.toString() runs before any other check, so state must be non-null.
            Log.d("DorrinexFB", "Dorrinex Facebook ExtendedPermissionCallback - state: " + state.toString());
        }

        if (exception != null) {
            if (MiscConfig.isNonProduction()){
                Log.w("DorrinexFB", "Dorrinex Facebook ExtendedPermissionCallback - exception: " + exception.toString());
            }
            if (exception instanceof FacebookOperationCanceledException){
                manager.onExtendedPermissionCancel();
            }else{
                manager.onExtendedPermissionError();
            }
        }
        else {
            // Any other state that arrives without an exception is reported as an error.
            if (state == SessionState.OPENED_TOKEN_UPDATED){
                manager.onExtendedPermissionGranted();
            }else{
                manager.onExtendedPermissionError();
            }
        }
    }
}
