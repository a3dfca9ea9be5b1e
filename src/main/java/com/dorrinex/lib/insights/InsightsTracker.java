/*
 * Collects app events as JSON in memory and posts them on background threads, keeping failed
 * batches in SQLite for later retries. initialize has to come first: it builds the pending array,
 * HTTP client, POST object and database helper on the shared singleton. trackEvent and
 * trackEventWithParams stamp each event in seconds, append it to pendingEvents and either restart
 * a delayed flush on the Handler or flush at once. SendEventsTask takes the batch and posts it,
 * and on failure storeEvents writes it to the database. After a successful post,
 * checkForStoredEvents reads the stored rows back, deletes them and hands them to
 * ResendEventsTask.
 */
package com.dorrinex.lib.insights;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import com.dorrinex.lib.config.DeviceIdUtils;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;

import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Insights Tracker.
 */
public class InsightsTracker {

    /**
     * The constant flushIntervalSeconds.
     */
    public static int flushIntervalSeconds = 3;

    /**
     * The constant maxStoredEvents.
     */
    public static int maxStoredEvents = 10000;

    /**
     * The constant DEBUG. -- set to true to see logs
     */
    public static boolean debug = false;


    /**
     * The Http client.
     */
    HttpClient httpClient;

    /**
     * Response of the latest SendEventsTask post; that task writes it here and reads the status
     * code back from this field.
     */
    HttpResponse httpResponse;

    /**
     * The Http post.
     */
    HttpPost httpPost;

    /**
     * Filled in setup from DeviceIdUtils.getDeviceId2 and sent as uid with every batch and stored
     * row.
     */
    String userId;

    /**
     * The Device id.
     */
    String deviceId = "2";

    /**
     * Given to initialize; sent as aid and also part of the database name, so each app id keeps
     * its own event store.
     */
    int appId;


    /**
     * The Activity.
     */
    // primary instance variables
    private Activity activity;

    /**
     * The Pending events.
     */
    JSONArray pendingEvents;

    /**
     * The Handler.
     */
// secondary instance variables
    private Handler handler = new Handler();

    /**
     * The Db.
     */
    private SQLiteDatabase database;

    /**
     * The Db helper.
     */
    private EventDatabaseHelper dbHelper;

    /**
     * The Flush runnable.
     */
    private Runnable flushRunnable = new FlushTask(this);

    /**
     * The Initialized.
     */
    private boolean initialized = false;

    /**
     * Flush events.
     */
    final void flushEvents() {

        // FlushTask can fire before initialize, when pendingEvents is still null, so this guard
        // has to come first.
        if (initialized == false) {
            Log.e("InsightsTracker", "InsightsTracker is not initialized.");
            return;
        }

        // With nothing queued no thread is started.
        if (pendingEvents.length() < 1)
            return;
        // The network post runs off the calling thread; SendEventsTask swaps out the current
        // pendingEvents array and owns the old one.
        new Thread(new SendEventsTask(this)).start();
    }

    /**
     * Track event.
     *
     * @param eventId the event id
     */
    public static void trackEvent(int eventId) {
        // Needs a prior initialize call, because buildEvent appends to pendingEvents, which setup
        // creates.
        getInstance().queueEvent(eventId);
    }

    /**
     * Track event with params.
     *
     * @param eventId the event id
     * @param params  the params
     */
    public static void trackEventWithParams(int eventId, List<KeyValuePair<String, ?>> params) {
        // The params shape the ev field: a single pair sends only its value, while two or more
        // pairs become a JSON object keyed by the pair keys.
        getInstance().queueEventWithParams(eventId, params);
    }

    /**
     * Build event.
     *
     * @param eventId   the event id
     * @param params    the params
     * @param timestamp the timestamp
     */
    private void buildEvent(int eventId, List<KeyValuePair<String, ?>> params, long timestamp) {
        JSONObject event = new JSONObject();

        try {
            event.put("eid", eventId);
            event.put("ts", timestamp);

            // With null or empty params the event carries only eid and ts, and storeEvents later
            // records its ev as the text null.
            if (params != null) {
                // A single pair keeps just its value and loses its key, so a list holding only the
                // pair (level, 5) yields ev 5.
                if (params.size() == 1) {
                    event.put("ev", params.get(0).getValue());
                } else if (params.size() > 1) {
                    JSONObject evJSON = new JSONObject();
                    for (KeyValuePair<String, ?> keyval : params) {

                        String value;

                        // The value autofill asks for a device property chosen by the key; a key
                        // it does not recognise gets an empty string.
                        if (keyval.getValue().equals("autofill")) {
                            if (keyval.getKey().equals("firmware")) {
                                value = android.os.Build.VERSION.RELEASE;
                            } else if (keyval.getKey().equals("model")) {
                                value = android.os.Build.MODEL;
                            } else if (keyval.getKey().equals("screen_size")) {
                                // API levels below 13 lack Display.getSize, so the older width and
                                // height getters are used; a 1080 by 1920 display gives 1080x1920.
                                if (android.os.Build.VERSION.SDK_INT < 13) {
                                    value = String.valueOf(activity.getWindowManager().getDefaultDisplay().getWidth()) + "x" + String.valueOf(activity.getWindowManager().getDefaultDisplay().getHeight());
                                } else {
                                    Point size = new Point();
                                    activity.getWindowManager().getDefaultDisplay().getSize(size);
                                    value = String.valueOf(size.x) + "x" + String.valueOf(size.y);
                                }
                            } else if (keyval.getKey().equals("connection_type")) {
                                NetworkType networkType = NetworkUtils.getNetworkType(activity);
                                // Any network type other than not connected, 3G and wifi is
                                // reported as unknown.
                                if (networkType == NetworkType.TYPE_NOT_CONNECTED) {
                                    value = "none";
                                } else if (networkType == NetworkType.TYPE_3G) {
                                    value = "3g";
                                } else if (networkType == NetworkType.TYPE_WIFI) {
                                    value = "wifi";
                                } else {
                                    value = "unknown";
                                }
                            } else if (keyval.getKey().equals("browser")) {
                                value = NetworkUtils.getUserAgent(activity);
                            } else {
                                value = "";
                            }
                            evJSON.put(keyval.getKey(), value);
                        } else {
                            evJSON.put(keyval.getKey(), keyval.getValue());
                        }
                    }

                    event.put("ev", evJSON);
                }
            }

            // The event joins the in-memory batch only if building it succeeded; a JSON failure
            // returns in the catch below, so that event is dropped and no flush is scheduled.
            pendingEvents.put(event);
            if (debug) Log.d("InsightsTracker", "track - " + event.toString());
        } catch (JSONException e) {
            Log.e("InsightsTracker", "trackEvent error : Unable to create the JSONObject.");
            return;
        }

        // Each event cancels the waiting flush and posts it again, so with the default 3 seconds,
        // events arriving 1 second apart are sent as one batch 3 seconds after the last of them.
        if (flushIntervalSeconds > 0) {
            handler.removeCallbacks(flushRunnable);
            handler.postDelayed(flushRunnable, flushIntervalSeconds * 1000);
        } else {
            // A zero or negative interval flushes on every event, starting one sender thread per
            // event.
            flushEvents();
        }
    }

    /**
     * Initialize.
     *
     * @param activity the activity
     * @param appId    the app id
     */
    public static void initialize(Activity activity, int appId) {
        // Calling this again replaces the pending array, client and helper, so events queued but
        // not yet sent are lost.
        getInstance().setup(activity, appId);
    }

    /**
     * Store events.
     *
     * @param events the events
     */
    synchronized void storeEvents(JSONArray events) {
        // Null or empty batches, and a tracker whose helper was never built, store nothing.
        if (events == null || events.length() <= 0)
            return;

        if (dbHelper == null)
            return;

        // Pruning comes first, so when the table is full every older event is wiped before this
        // batch is written; pruneEvents closes its connection, hence the reopen below.
        dbHelper.pruneEvents();
        database = dbHelper.getWritableDatabase();

        try {
            int eventsLength = events.length();
            for (int i = 0; i < eventsLength; ++i) {
                JSONObject event = events.getJSONObject(i);

                if (debug) Log.d("InsightsTracker", "store - " + event.toString());

                ContentValues evContent = new ContentValues();
                evContent.put("uid", userId);
                evContent.put("did", deviceId);
                evContent.put("aid", appId);
                // uid, did and aid come from the tracker's current fields, not from the batch.
                evContent.put("eid", event.getInt("eid"));

                // Events without ev are stored with the text null, which ResendEventsTask
                // recognises and sends without an ev field.
                if (event.has("ev")) {
                    // getString turns an ev object into its JSON text; ResendEventsTask parses
                    // that text back.
                    evContent.put("ev", event.getString("ev"));
                } else {
                    evContent.put("ev", "null");
                }

                evContent.put("ts", event.getInt("ts"));

                // life is the remaining retry budget. Fresh events start at 3 and
                // checkForStoredEvents lowers it by one on each read. A row passes through storage
                // as 3, 2 and 1, and when it comes back as 0 it is not stored again.
                if (event.has("life")) {
                    int life = event.getInt("life");
                    if (life > 0) {
                        evContent.put("life", life);
                        database.insert("events", null, evContent);
                    }
                } else {
                    evContent.put("life", 3);
                    database.insert("events", null, evContent);
                }
            }
        } catch (JSONException e) {
            // A malformed event ends the loop; rows inserted before it remain.
            Log.e("InsightsTracker", "storeEvents error : Unable to store events.", e);
            return;
        }

        database.close();
    }

    /**
     * Moves every stored row into a JSON batch, deleting each row as it is read, then passes the
     * batch to resendEvents. It is synchronized on the tracker like storeEvents, so the two never
     * run at once.
     */
    final synchronized void checkForStoredEvents() {

        if (initialized == false) {
            Log.e("InsightsTracker", "InsightsTracker is not initialized.");
            return;
        }

        if (dbHelper == null)
            return;

        database = dbHelper.getWritableDatabase();

        // The loop below reads by index, so this order matters: 0 is eventId, and 4 to 7 are eid,
        // ev, ts and life.
        String[] columns = {"eventId", "uid", "did", "aid", "eid", "ev", "ts", "life"};

        Cursor cursor = database.query("events", columns, null, null, null, null, null);

        if (cursor.getCount() > 0) {
            int countRows = cursor.getCount(), i;
            JSONArray storedEvent = new JSONArray();
            try {
                cursor.moveToFirst();
                for (i = 0; i < countRows; ++i) {
                    JSONObject event = new JSONObject();

                    event.put("eventId", cursor.getInt(0));
                    event.put("eid", cursor.getInt(4));
                    event.put("ev", cursor.getString(5));
                    event.put("ts", cursor.getInt(6));
                    // life goes down on the way out, so a row stored with 3 is resent carrying 2.
                    event.put("life", cursor.getInt(7) - 1);

                    storedEvent.put(event);
                    // Each row is deleted before the send; if the resend fails, ResendEventsTask
                    // stores the batch again as new rows.
                    database.delete("events", "eventId=?", new String[]{cursor.getInt(0) + ""});

                    cursor.moveToNext();
                }

                if (debug)
                    Log.d("InsightsTracker", "stored - " + storedEvent.toString());

                // The resend runs on its own thread, so this method returns and closes the
                // database before the post finishes.
                resendEvents(storedEvent);
            } catch (Exception e) {
                // On any error, the rows read so far have already been deleted, so they are still
                // handed on for resending.
                resendEvents(storedEvent);
                Log.e("InsightsTracker", "checkForStoredEvents error : Unable to check stored events.");
            }
        }

        cursor.close();
        database.close();
    }

    /**
     * Queue event.
     *
     * @param eventId the event id
     */
    private void queueEvent(int eventId) {
        queueEventWithParams(eventId, null);
    }

    /**
     * Queue event with params.
     *
     * @param eventId the event id
     * @param params  the params
     */
    private void queueEventWithParams(int eventId, List<KeyValuePair<String, ?>> params) {
        // Whole seconds since the epoch: 12345678 ms becomes 12345.
        long timestamp = new Date().getTime() / 1000;
        buildEvent(eventId, params, timestamp);
    }

    /**
     * Setup.
     *
     * @param activity the activity
     * @param appId    the app id
     */
    private void setup(Activity activity, int appId) {
        this.activity = activity;
        this.appId = appId;

        userId = DeviceIdUtils.getDeviceId2(this.activity);

        pendingEvents = new JSONArray();

        // This shared client and POST object are used only by SendEventsTask; ResendEventsTask
        // builds its own.
        httpClient = new DefaultHttpClient();

        httpPost = new HttpPost("http://events.example/api");

        // One database per app id at version 1; passing a higher version here would run onUpgrade
        // and drop all stored events.
        dbHelper = new EventDatabaseHelper(this.activity, "insights" + String.valueOf(appId), null, 1);

        // Set only after every field above is built; flushEvents and checkForStoredEvents do
        // nothing until then.
        initialized = true;
    }

    /**
     * Resend events.
     *
     * @param events the events
     */
    private void resendEvents(JSONArray events) {
        // Null or empty input starts nothing; otherwise each call starts a new thread.
        if (events == null || events.length() < 1)
            return;

        new Thread(new ResendEventsTask(this, events)).start();
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    private static InsightsTracker getInstance() {
        // The holder creates one tracker when it is first loaded, so every static entry point
        // works on the same instance.
        return TrackerHolder.instance;
    }
}
