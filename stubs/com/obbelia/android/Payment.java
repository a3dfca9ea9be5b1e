// Stand-in for the Obbelia payment SDK (com.obbelia.android): the SQLite store of payment messages, shared and open while anyone holds it.
package com.obbelia.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class Payment extends SQLiteOpenHelper {

	private static Payment instance;
	private int users;

	private Payment(Context context) {
		super(context, "obbelia_payments.db", null, 1);
	}

	public static synchronized Payment getInstance(Context context) {
		if (instance == null)
			instance = new Payment(context.getApplicationContext());
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, service_id TEXT, app_id TEXT, user_id TEXT, shortcode TEXT, keyword TEXT, pricecode TEXT, product TEXT, service_name TEXT, billing_status INTEGER, optin_status INTEGER, optin_keyword TEXT, optin_mtpattern TEXT, optin_mopattern TEXT, optin_shortcode TEXT, created_at INTEGER, updated_at INTEGER, product_type INTEGER, credit_name TEXT, credit_amount TEXT, price_currency TEXT, price_amount TEXT, confirm_pattern TEXT, failed_pattern TEXT, sku TEXT, request_id TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized SQLiteDatabase open() {
		users++;
		return getWritableDatabase();
	}

	@Override
	public synchronized void close() {
		if (users > 0 && --users == 0)
			super.close();
	}
}
