/*
 * Callback contract with three hooks: creation with a Bundle, start and stop.
 */
package com.dorrinex.lib.facebook;

import android.os.Bundle;

public interface LifecycleListener {

    void onCreate(Bundle bundle);

    void onStart();

    void onStop();
}
