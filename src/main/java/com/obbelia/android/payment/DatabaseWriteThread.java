package com.obbelia.android.payment;

import android.database.sqlite.SQLiteDatabase;

/**
 * Saves the store on its own thread, holding the store's monitor. PaymentProcessThread takes the
 * same lock on a payment before changing its billing status.
 */
final class DatabaseWriteThread extends Thread 
{
    private final Message2 store;
    private final SQLiteDatabase database;

    public DatabaseWriteThread(Message2 store, SQLiteDatabase database) 
    {
        this.store = store;
        this.database = database;
    }

    public final void run() 
    {
        synchronized (store) 
        {
            store.save(database);
        }
    }

}
