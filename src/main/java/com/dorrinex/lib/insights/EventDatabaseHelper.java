/*
 * SQLite helper for the single events table, which holds tracker events that failed to send and
 * wait to be resent. pruneEvents counts the rows and, once the count reaches
 * InsightsTracker.maxStoredEvents, drops and recreates the table, discarding every stored event.
 * onUpgrade does the same drop and recreate.
 */
package com.dorrinex.lib.insights;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Event Database Helper
 */
public class EventDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Instantiates a new Event database helper.
     *
     * @param context      the context
     * @param name         the name
     * @param factory      the factory
     * @param databaseInit the database version
     */
    public EventDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, final int databaseInit) {
        super(context, name, factory, databaseInit);
    }

    /**
     * Prune events.
     */
    public void pruneEvents() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Only the row count is needed, so a single column is queried; with the default limit of
        // 10000, a table already holding 10000 rows is wiped before the next insert.
        Cursor cursor = db.query("events", new String[]{"eventId"}, null, null, null, null, null);

        int count = cursor.getCount();
        cursor.close();

        if (count >= InsightsTracker.maxStoredEvents) {
            db.execSQL("DROP TABLE events;");
            onCreate(db);
        }

        // The connection is closed here, so storeEvents has to call getWritableDatabase again
        // after pruning.
        db.close();
    }

    /* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
	 */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // eventId autoincrements so checkForStoredEvents can delete rows one at a time by id; life
        // holds the remaining resend budget.
        final String create_table = "CREATE TABLE IF NOT EXISTS events (" +
                "eventId INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid TEXT," +
                "did TEXT," +
                "aid INTEGER," +
                "eid INTEGER," +
                "ev TEXT," +
                "ts INTEGER," +
                "life INTEGER)";

        db.execSQL(create_table);
    }

    /* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all stored events instead of migrating them.
        db.execSQL("DROP TABLE events;");
        onCreate(db);
    }
}
