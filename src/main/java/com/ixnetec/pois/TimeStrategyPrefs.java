/*
 * Holds the private "time_strategy" preferences, which stay null until init runs.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.SharedPreferences;

public class TimeStrategyPrefs {

    private static SharedPreferences prefs;

    static void init(Context context) {
        // Using the application context keeps the static field from holding an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("time_strategy", Context.MODE_PRIVATE);
    }
}
