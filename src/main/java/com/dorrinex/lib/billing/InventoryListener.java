/*
 * Callbacks marking the end of an owned-purchases query, either completion or failure.
 */
package com.dorrinex.lib.billing;

public interface InventoryListener {
    public void onQueryComplete();

    public void onQueryFailed();
}
