package com.dorrinex.lib.webservice;

import android.app.Activity;
import android.util.Log;

import com.dorrinex.lib.config.GameConfig;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

/**
 * La connexion au web service :
 *
 */
public class WebServiceConnection {

    /**
     * Shared by all instances: each constructor overwrites appId and appKey, and AuthTask
     * overwrites accessToken on success.
     */
    public static String      appId       = "";
    static String             appKey      = "";
    public static String      accessToken = "";

    HttpClient                httpClient;
    HttpResponse              httpResponse;
    HttpPost                  httpPost;
    Activity                  activity;

    private boolean           connected;
    private boolean           connecting;
    private int               retryCount;
    private List<RequestTask> pendingRequests;
    private OfflineStorage    requestStorage;
    private SchemeRegistry    schemeRegistry;
    private ClientConnectionManager connManager;
    private ErrorListener     listener;
    private RequestTask       currentRequest;
    /**
     * Requests run one after the other, in the order they were made, so that each reaches the
     * server after the ones before it and its answer comes after theirs.
     */
    private static final ExecutorService requests = Executors.newSingleThreadExecutor();

    /**
     * Initialise le service de connexion et ses différentes params et
     * paramétrage client HTTP
     * 
     * @param activity
     */
    public WebServiceConnection(Activity activity, String id, String key, ErrorListener listener) {
        this.activity = activity;
        appId = id;
        appKey = key;
        this.listener = listener;

        schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        RequestTaskPool.init(1, 1);
        pendingRequests = new ArrayList<RequestTask>();
        requestStorage = new OfflineStorage(this.activity, id);
        retryCount = 0;
        connecting = false;
        connected = false;
    }

    /**
     * Si la connexion a echoué alors on reesaie (tant que retryCount < 4)
     * afin d'etablir la connexion.
     * 
     * @param msg
     *            Message d'erreur
     */
    synchronized void onConnectionError(String msg) {

        if (GameConfig.isNonProduction()) {
            Log.d("DorrinexWS", "Dorrinex Webservice Connection ERROR");
        }

        // Cleared first, since connect() does nothing while an attempt is marked in progress.
        connecting = false;

        // connect() increments retryCount, so four attempts run in all: after the fourth failure
        // the count is 4 and the queue gives up.
        if (retryCount < 4) {
            connect();
        } else {
            // The reset lets a later connect() start four fresh attempts. Only the oldest pending
            // request is stored offline with result 1; the rest stay queued.
            retryCount = 0;
            if (pendingRequests.size() > 0) {
                currentRequest = pendingRequests.remove(0);
                currentRequest.notifyResult(1);
                requestStorage.store(currentRequest);
                RequestTaskPool.release(currentRequest);
                currentRequest = null;
            }
        }
    }

    /**
     * Si pas en cours de connexion etablit une nouvelle connexion HTTP vers le
     * serveur d'addictiz.
     */
    private void connect() {
        // The connecting flag makes concurrent callers share one attempt. Each attempt builds a
        // new connection manager and client, and only requests created afterwards get that client.
        if (!connecting) {

            if (GameConfig.isNonProduction()) {
                Log.d("DorrinexWS", "Dorrinex Webservice Connection & Authentification START - attempt : " + retryCount);
            }
            connecting = true;
            retryCount++;

            HttpParams params = new BasicHttpParams();

            ConnPerRouteBean connPerRoute = new ConnPerRouteBean(10);
            ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
            ConnManagerParams.setMaxTotalConnections(params, 20);

            connManager = new ThreadSafeClientConnManager(params, schemeRegistry);
            httpClient = new DefaultHttpClient(connManager, new BasicHttpParams());

            httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
            httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
            httpClient.getParams().setLongParameter(ClientPNames.CONN_MANAGER_TIMEOUT, 5000L);
            httpClient.getParams().setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 8192);

            // Runs off the calling thread and ends in exactly one call to onAuthenticated or
            // onConnectionError.
            new Thread(new AuthTask(this)).start();
        }
    }

    /**
     * Processus de fin de transaction (soit online soit offline)
     */
    private void processNextRequest() {
        // Chargement des requetes locales : si elles existent, on les
        // execute, sinon on execute la prochaine requete en memoire

        String[] data = requestStorage.load();

        // Stored requests go before in-memory ones and are replayed as cacheable with no listener.
        // params is read as list text, e.g. "[id=5, score=12]": the brackets are dropped, then it
        // is split on ", " and then "=", giving id=5 and score=12. Each entry needs name=value,
        // and "[]" gives no arguments.
        if (data != null) {
            String method = data[0];
            String params = data[1];

            List<NameValuePair> args = new ArrayList<NameValuePair>();
            int len = params.length();

            if (len > 2) {
                String[] paramsList = params.substring(1, len - 1).split(", ");
                for (String param : paramsList) {
                    args.add(new BasicNameValuePair(param.split("=", 2)[0], param.split("=", 2)[1]));
                }
            }
            sendRequest(method, args, true, null);
            // The others follow at once, ahead of anything asked meanwhile, while still connected.
            if (connected) {
                processNextRequest();
            }
        } else {
            if (pendingRequests.size() > 0) {
                currentRequest = pendingRequests.remove(0);
                // sendRequest takes a new pooled task before this one is released, so its fields
                // are read while it is still held.
                sendRequest(currentRequest.getMethod(), currentRequest.getParams(), currentRequest.isCacheable(), currentRequest.getListener());
                RequestTaskPool.release(currentRequest);
                currentRequest = null;
            }
        }
    }

    /**
     * Authentification reussie : on traite la prochaine requete.
     */
    final synchronized void onAuthenticated() {
        if (GameConfig.isNonProduction()) {
            Log.d("DorrinexWS", "Dorrinex Webservice Connection SUCCESS");
        }
        // The stored requests start here, then one in memory; each success or final failure starts the next.
        connected = true;
        connecting = false;
        retryCount = 0;
        processNextRequest();
    }

    /**
     * Pas de reseau : la requete est stockee hors ligne.
     * 
     * @param request
     */
    private synchronized void onNoNetwork(RequestTask request) {

        if (GameConfig.isNonProduction()) {
            Log.d("DorrinexWS", "Dorrinex Webservice NO NETWORK AVAILABLE");
        }
        // Storage comes before release, which hands the task back to the pool for reuse.
        request.notifyResult(1);
        requestStorage.store(request);
        RequestTaskPool.release(request);

    }

    /**
     * en fonction du code erreur et du type d'erreur on fait ce traitement la
     * 
     * @param errorCode
     * @param message
     * @param thiz
     */
    public synchronized void onRequestError(int errorCode, String message, RequestTask thiz) {
        // Code 9 keeps the unreleased task queued and forces a new authentication, or waits on the
        // one already running. Code 10 releases it without a result and tells the listener, if
        // any. Other codes retry through onRequestFailure.
        switch (errorCode) {

        case 9: // on remet la requete en attente et on se reconnecte
            if (GameConfig.isNonProduction()) {
                Log.d("DorrinexWS", "Dorrinex Webservice Request FAILURE - requestId: " + thiz.getPoolIndex() + " due to errorCode " + errorCode + " - " + message);
            }
            pendingRequests.add(thiz);
            connected = false;
            connect();
            break;
        case 10: // on previent le listener
            if (GameConfig.isNonProduction()) {
                Log.d("DorrinexWS", "Dorrinex Webservice Request FAILURE - requestId: " + thiz.getPoolIndex() + " due to errorCode " + errorCode + " - " + message);
            }
            RequestTaskPool.release(thiz);
            if (listener != null) {
                listener.onError();
            }
            break;
        default:
            Log.e("DorrinexWS", "Dorrinex Webservice Request FAILURE - requestId: " + thiz.getPoolIndex() + " due to errorCode " + errorCode + " - " + message);
            onRequestFailure(thiz);
            break;
        }

    }

    /**
     * en cas de succes on notifie, on libere la ressource de l'objet et on
     * passe a la requete suivante
     * 
     * @param thiz
     */
    public synchronized void onRequestSuccess(RequestTask thiz) {
        if (GameConfig.isNonProduction()) {
            Log.d("DorrinexWS", "Dorrinex Webservice Request SUCCESS - requestId: " + thiz.getPoolIndex());
            Log.d("DorrinexWS", "response: " + thiz.getResponseBody());
        }
        // Result codes: 0 success, 1 stored offline, 2 retries exhausted.
        thiz.notifyResult(0);
        RequestTaskPool.release(thiz);
        processNextRequest();
    }

    /**
     * En fonction du type de connexion dont dispose le terminal on execute la
     * requete, on la met en attente de connexion ou on la stocke en offline
     * 
     * @param function
     * @param args
     * @param cache
     * @param listener
     */
    public synchronized void sendRequest(String function, List<NameValuePair> args, boolean cache, ResponseListener listener) {
        
    	if (GameConfig.isNonProduction()) {
    		Log.d("DorrinexWS", "Dorrinex Webservice Request START - function: " + function + ", args: " + args.toString());
        }

        // With no free task, the pool is set up again and asked once more.
        RequestTask req = RequestTaskPool.obtain();
        if (req == null) {
            RequestTaskPool.init(1, 1);
            req = RequestTaskPool.obtain();
        }
        req.init(this, httpClient, function, args, accessToken, cache, listener);

        NetworkType type = NetworkUtils.getNetworkType(activity);
        
        // Only 3G and Wi-Fi count as online. Otherwise the request is stored offline and the
        // authenticated state is dropped, so the next online request authenticates again.
        if (type == NetworkType.TYPE_3G || type == NetworkType.TYPE_WIFI) {
            if (!connected) {
                pendingRequests.add(req);
                connect();
            } else {
				if (GameConfig.isNonProduction()) {
					Log.d("DorrinexWS", "Dorrinex Webservice Request RUN - id: " + req.getPoolIndex() + ", function: " + function);
                }
                requests.execute(req);
            }
        } else {
            onNoNetwork(req);
            if (connected) {
                // connManager exists only once connect() has run, which connected implies.
                connManager.shutdown();
            }
            connected = false;
        }
    }

    /**
     * Erreur de connexion : on relance la requete s'il reste des essais,
     * sinon on la stocke en offline.
     * 
     * @param thiz
     */
    public synchronized void onRequestConnectionError(RequestTask thiz) {
    	if (GameConfig.isNonProduction()) {
    		Log.d("DorrinexWS", "Dorrinex Webservice Request Connexion ERROR - requestId: " + thiz.getPoolIndex());
        }
        // A retry queues the same task again on the executor. Once retries are spent, it is stored
        // offline with result 2; unlike in onRequestFailure, the next request is not started.
        if (thiz.hasRetries()) {
			if (GameConfig.isNonProduction()) {
				Log.d("DorrinexWS", "Dorrinex Webservice Request RETRY - id: " + thiz.getPoolIndex() + ", function: " + thiz.getMethod() );
            }
            requests.execute(thiz);
        } else {
            thiz.notifyResult(2);
            requestStorage.store(thiz);
            RequestTaskPool.release(thiz);
        }

    }

    /***
     * Echec de la requete : on la relance s'il reste des essais, sinon on
     * remet la ressource dans le pool et on passe a la requete suivante.
     * 
     * @param thiz
     */
    public synchronized void onRequestFailure(RequestTask thiz) {

    	if (GameConfig.isNonProduction()) {
    		Log.d("DorrinexWS", "Dorrinex Webservice Request FAILURE - requestId: " + thiz.getPoolIndex());
        }

        if (thiz.hasRetries()) {
			if (GameConfig.isNonProduction()) {
				Log.d("DorrinexWS", "Dorrinex Webservice Request RETRY - id: " + thiz.getPoolIndex() + ", function: " + thiz.getMethod());
            }
            requests.execute(thiz);
        } else {
            // Nothing is stored offline here; the request ends with result 2.
            thiz.notifyResult(2);
            RequestTaskPool.release(thiz);
            processNextRequest();
        }
    }

}
