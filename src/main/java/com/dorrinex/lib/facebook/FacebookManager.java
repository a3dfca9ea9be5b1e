/*
 * Drives the Facebook session for one Activity. It opens a read session, then always asks for
 * publish_actions, and holds Graph requests and one web dialog until that flow ends. request and
 * showDialog run at once when a session is open, though a POST also needs publish_actions;
 * otherwise they queue the work and call authenticate. LoginCallback and
 * ExtendedPermissionCallback report back through the on* methods. These clear the authenticating
 * flag and, after the permission step, send queued requests as one batch and show the stored
 * dialog. The session field is refreshed from Session.getActiveSession in most methods and is
 * shared with RequestCallback.
 */
package com.dorrinex.lib.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorrinex.lib.config.MiscConfig;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacebookManager {

    private Activity activity;
    /**
     * Static, so the app id from the most recently built manager is the one authenticate uses in
     * every instance.
     */
    public static String appId;
    private List<String> permissions;
    /**
     * Set when a session open or a publish permission request starts, and cleared when login
     * fails or the permission step ends.
     * While it is set, authenticate returns false at once.
     */
    private boolean authenticating;
    private FacebookAuthListener authListener;

    /**
     * Created once and reused, so the same object is added and removed. It is package-visible so
     * RequestCallback can detach it before reopening a closed session.
     */
    LoginCallback loginCallback;
    private ExtendedPermissionCallback extendedPermissionCallback;
    /**
     * Reassigned from Session.getActiveSession by most methods, replaced by a new session in
     * authenticate, and read by RequestCallback when a request fails.
     */
    Session session;

    /**
     * Requests waiting for login or for publish_actions. runPendingRequests sends them as one
     * batch, or onLoginCancel completes them with null; the list is cleared either way.
     */
    List<Request> pendingRequests;

    /**
     * At most one dialog is remembered, and a new showDialog overwrites it. The fields are set
     * before the session check so that a dialog which triggers login can be shown after the
     * permission step. They are cleared by DialogCallback or when the type is unsupported.
     */
    String dialogType;
    Bundle dialogParams;
    LifecycleListener dialogListener;
    WebDialog webDialog;

    public FacebookManager(Activity activity, String appId, String[] permissions){
        this.activity = activity;
        FacebookManager.appId = appId;
        this.permissions = new ArrayList<String>();
        // permissions must be non-null. Its entries are copied into a list because
        // OpenRequest.setPermissions takes a List.
        int permissionsSize = permissions.length;
        for (int i = 0; i < permissionsSize; i++){
            this.permissions.add(permissions[i]);
        }
        pendingRequests = new ArrayList<Request>();

        dialogType = null;
        dialogParams = null;
        dialogListener = null;
        webDialog = null;

        authenticating = false;
    }

    // HELPER
    private boolean containsAll(List<String> compareWith, List<String> compareAgainst){

        // Returns false at the first item of compareWith missing from compareAgainst, and true
        // otherwise; an empty compareWith gives true.
        for (String item:compareWith){
            if (!compareAgainst.contains(item)){
                return false;
            }
        }

        return true;
    }
    /**
     * Attaches the permission callback before sending the request, so the result comes back
     * through the onExtendedPermission* methods. The permission screen is shown from activity, and
     * its result returns through onActivityResult.
     */
    private void requestPublishPermission(){
        if (extendedPermissionCallback == null){
            extendedPermissionCallback = new ExtendedPermissionCallback(this, this);
        }

        session.addCallback(extendedPermissionCallback);

        Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(activity, Arrays.asList("publish_actions"));
        session.requestNewPublishPermissions(newPermissionsRequest);
    }
    private boolean hasActiveSession(){

        // Also refreshes the session field, so later steps use the active session.
        session = Session.getActiveSession();

        return session != null ? session.isOpened() : false;
    }
    private boolean hasPublishPermission() {

        session = Session.getActiveSession();

        if (session != null && session.isOpened()) {

            // Checked with a one-item list, so only publish_actions matters here.
            if (containsAll(Arrays.asList("publish_actions"), session.getPermissions())){

                return true;
            }
        }

        return false;
    }
    /**
     * Queued requests may carry no session or an older one. Each is rebound to the current
     * session, then all run in one asynchronous batch, and the list is cleared after executeAsync
     * is called. Example: two POSTs queued before login go out together once the permission step
     * ends.
     */
    private void runPendingRequests(){
        if (pendingRequests.size() > 0){

            if (MiscConfig.isNonProduction()){
                Log.d("DorrinexFB", "Dorrinex Facebook RequestBatch RUN");
            }

            for (int i = 0, size = pendingRequests.size(); i < size; i++){
                if (MiscConfig.isNonProduction()){
                    Log.d("DorrinexFB", "Dorrinex Facebook Saved Request RUN - graph: " + pendingRequests.get(i).getGraphPath() + ", id: " + pendingRequests.get(i).hashCode());
                }

                pendingRequests.get(i).getParameters().remove("access_token"); // Drop any stored token.
                pendingRequests.get(i).setSession(session); // This way, it gets latest token.
            }

            RequestBatch batch = new RequestBatch(pendingRequests);
            batch.executeAsync();

            pendingRequests.clear();
        }
    }
    /**
     * Replays the stored dialog through showDialog, which checks the network and session again. If
     * the session is still not open, that call starts authenticate once more.
     */
    private void runPendingDialog(){
        if (dialogType != null){
            if (MiscConfig.isNonProduction()){
                Log.d("DorrinexFB", "Dorrinex Facebook Dialog RUN - type: " + dialogType);
            }
            showDialog(dialogType, dialogParams, dialogListener);
        }
    }

    // PUBLIC METHODS
    public String getAccessToken() {

        // Uses the stored field without refreshing it, so this returns null until some other
        // method has set session.
        if (session != null){
            return session.getAccessToken();
        }

        return null;
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        session = Session.getActiveSession();

        if (session == null) {
            Log.e("DorrinexFB", "ERROR : session is null on activity result");
        }else{
            // Lets the session finish the login or permission UI; the attached status callback
            // then fires.
            session.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
    public void showDialog(String type, Bundle dialogParams, final LifecycleListener dialogListener){
        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Dialog START - type: " + type);
        }

        NetworkType networkType = NetworkUtils.getNetworkType(activity);

        // Only 3G and Wi-Fi count as online. On any other network type the dialog is dropped and
        // the listener is not called.
        if (networkType == NetworkType.TYPE_3G || networkType == NetworkType.TYPE_WIFI){

            this.dialogType = type;
            this.dialogParams = dialogParams;
            this.dialogListener = dialogListener;

            session = Session.getActiveSession();

            if (session != null && session.isOpened()){

                DialogCallback dialogCallback = new DialogCallback(this, dialogListener);

                // Only apprequests and feed dialogs are built. type must be non-null because
                // equals is called on it.
                if (type.equals("apprequests")){
                    WebDialog.RequestsDialogBuilder dialogBuilder = new WebDialog.RequestsDialogBuilder(activity, session, dialogParams).setOnCompleteListener(dialogCallback);
                    webDialog = dialogBuilder.build();
                }

                else if (type.equals("feed")){
                    WebDialog.FeedDialogBuilder dialogBuilder = new WebDialog.FeedDialogBuilder(activity, session, dialogParams).setOnCompleteListener(dialogCallback);
                    webDialog = dialogBuilder.build();
                }
                else{
                    if (MiscConfig.isNonProduction()){
                        Log.d("DorrinexFB", "Dorrinex Facebook Dialog CANCELED - type: " + type + " is not supported");
                    }

                    // For an unsupported type the listener, when given, receives onStop and the
                    // stored dialog is forgotten.
                    if (dialogListener != null) dialogListener.onStop();

                    this.dialogType = null;
                    this.dialogParams = null;
                    this.dialogListener = null;

                    return;
                }

                if (MiscConfig.isNonProduction()){
                    Log.d("DorrinexFB", "Dorrinex Facebook Dialog RUN - type: " + type);
                }

                // The built dialog stays in webDialog until DialogCallback clears it.
                webDialog.show();
            }
            else{
                // Without an open session the stored dialog waits, and runPendingDialog shows it
                // after the permission step ends. If a login is already running, authenticate
                // returns false at once and the dialog waits for that login instead.
                authenticate(true, null);
            }
        }
        else{
            if (MiscConfig.isNonProduction()){
                Log.d("DorrinexFB", "Dorrinex Facebook Dialog END - No Network");
            }
        }
    }
    public void request(String method, String graph, Bundle params, final ResultListener listener) {
        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Request START - graphPath: " + graph);
        }

        NetworkType networkType = NetworkUtils.getNetworkType(activity);

        if (networkType == NetworkType.TYPE_3G || networkType == NetworkType.TYPE_WIFI){

            RequestCallback callback = new RequestCallback(this, listener);

            // Any method string other than exactly GET, including lower-case get, is sent as POST.
            HttpMethod httpMethod = method.equals("GET") ? HttpMethod.GET : HttpMethod.POST;

            session = Session.getActiveSession();

            // A null params becomes an empty Bundle. session may still be null here; a queued
            // request is rebound to the live session in runPendingRequests.
            Request request = new Request(session, graph, params != null ? params : new Bundle(), httpMethod, callback);

            // The request's hashCode acts as an id only in log lines, matching the id that
            // runPendingRequests logs.
            callback.setRequestId(request.hashCode());

            if (MiscConfig.isNonProduction()){
                Log.d("DorrinexFB", "Dorrinex Facebook Request INITIALIZED - graphPath: " + graph + ", id: " + request.hashCode());
            }

            session = Session.getActiveSession();

            if (session != null && session.isOpened()){
                // A POST without publish_actions is queued. Only the first such POST starts the
                // permission request; later ones join the queue while authenticating stays set.
                if (method.equals("POST") && !hasPublishPermission()){
                    pendingRequests.add(request);
                    if (!authenticating){
                        authenticating = true;
                        requestPublishPermission();
                    }
                }
                else{
                    if (MiscConfig.isNonProduction()){
                        Log.d("DorrinexFB", "Dorrinex Facebook Request RUN - graph: " + request.getGraphPath() + ", id: " + request.hashCode());
                    }
                    Request.executeBatchAsync(request);
                }
            }
            else {
                // With no open session the request waits in the queue. authenticate either opens a
                // session, which leads to the permission step and the batch run, or returns early
                // because a login is already running.
                pendingRequests.add(request);
                authenticate(true, null);
            }
        }
        else{
            if (MiscConfig.isNonProduction()){
                Log.w("DorrinexFB", "Dorrinex Facebook Request END - No Netwrok");
            }
        }
    }
    /**
     * Returns false while another login or permission step runs, and true if a session is already
     * open. Otherwise it builds a new session. If that session loaded a cached token, it opens
     * without login UI and returns true. Without a token it opens with login UI only when
     * requestAccessTokenIfInactive is true, and returns false. Example: on a first run with no
     * cached token and the flag true, this starts SSO login and returns false.
     */
    public boolean authenticate(boolean requestAccessTokenIfInactive, FacebookAuthListener authListener){

        if (authenticating){
            return false;
        }else if (hasActiveSession()){
            return true;
        }

        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Authentication START");
        }

        // The listener is replaced only after the early returns, so a call that returns early
        // keeps the earlier listener.
        this.authListener = authListener;

        session = new Session.Builder(activity).setApplicationId(appId).build();

        boolean hasAccessToken = false;

        if (SessionState.CREATED_TOKEN_LOADED.equals(session.getState())){
            hasAccessToken = true;
        }

        if (hasAccessToken || requestAccessTokenIfInactive) {

            authenticating = true;

            // The new session becomes the global active session before it opens, so
            // hasActiveSession and onActivityResult find it.
            Session.setActiveSession(session);

            Session.OpenRequest openRequest = null;

            // With a cached token, openRequest stays null and openForRead gets no permissions or
            // login behavior.
            if (!hasAccessToken) {

                if (MiscConfig.isNonProduction()){
                    Log.w("DorrinexFB", "Open new Session !");
                }

                openRequest = new Session.OpenRequest(activity);
                openRequest.setDefaultAudience(SessionDefaultAudience.FRIENDS);
                openRequest.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);
                openRequest.setPermissions(permissions);
            }

            // Reusing one instance lets the login callbacks remove exactly the object added here.
            if (loginCallback == null){
                loginCallback = new LoginCallback(this, this);
            }

            session.addCallback(loginCallback);
            session.openForRead(openRequest);
        }

        return hasAccessToken;
    }
    public boolean isSessionOpen(){

        // Reads the stored field without refreshing it from the active session.
        if (session != null){
            return session.isOpened();
        }
        return false;
    }
    public void closeSession(){

        if (session != null){
            // Only an open session is closed. Queued requests and any stored dialog remain.
            if (session.isOpened()){
                session.close();
            }
        }
    }

    // CALLBACKS
    public void onLoginSuccess(){

        // authenticating stays true here because the permission step follows at once; it is
        // cleared when that step ends.
        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Authentication SUCCESS");
        }

        session.removeCallback(loginCallback);

        if (authListener != null){
            authListener.onAuthSuccess();
        }

        requestPublishPermission();
    }

    public void onLoginCancel(){

        if (MiscConfig.isNonProduction()){
            Log.w("DorrinexFB", "Dorrinex Facebook Authentication CANCEL");
        }

        // The flag is cleared before the listener runs, so a new authenticate call made from
        // onAuthCancel can proceed.
        authenticating = false;

        session.removeCallback(loginCallback);

        if (authListener != null){
            authListener.onAuthCancel();
        }

        // A login cancel completes a waiting dialog as cancelled. It also calls each pending
        // request's callback with null, which RequestCallback reports as onComplete.
        if (dialogType != null){
            new DialogCallback(this, dialogListener).onComplete(null, new FacebookOperationCanceledException());
        }

        if (pendingRequests.size() > 0){
            for (int i = 0, size = pendingRequests.size(); i < size; i++){
                pendingRequests.get(i).getCallback().onCompleted(null);
            }

            pendingRequests.clear();
        }
    }

    public void onLoginError(){

        if (MiscConfig.isNonProduction()){
            Log.w("DorrinexFB", "Dorrinex Facebook Authentication ERROR");
        }

        // Unlike a cancel, an error leaves queued requests and the stored dialog in place; they
        // run after a later successful login and permission step.
        authenticating = false;

        session.removeCallback(loginCallback);

        if (authListener != null){
            authListener.onAuthError();
        }
    }

    public void onExtendedPermissionGranted() {

        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Extended Permission GRANTED");
        }

        authenticating = false;

        session.removeCallback(extendedPermissionCallback);

        if (authListener != null){
            authListener.onPermissionGranted();
        }

        // Queued requests run and the stored dialog is shown whether or not publish_actions was
        // granted; the cancel and error handlers below do the same.
        runPendingRequests();
        runPendingDialog();
    }

    public void onExtendedPermissionCancel(){

        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Extended Permission CANCEL");
        }

        // A cancelled permission still ends the step, so new logins and permission requests can
        // start.
        authenticating = false;

        session.removeCallback(extendedPermissionCallback);

        if (authListener != null){
            authListener.onPermissionCancel();
        }

        runPendingRequests();
        runPendingDialog();
    }


    public void onExtendedPermissionError(){

        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Extended Permission ERROR");
        }

        authenticating = false;

        session.removeCallback(extendedPermissionCallback);

        if (authListener != null){
            authListener.onPermissionError();
        }

        runPendingRequests();
        runPendingDialog();
    }
}
