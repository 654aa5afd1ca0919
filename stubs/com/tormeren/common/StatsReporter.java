/*
 * Stand-in for the vendor's analytics reporter: it only logs each event it is given.
 */
package com.tormeren.common;

import android.util.Log;

public class StatsReporter {
    public static void report(int event, String text) {
        Log.e("tormeren", event + " " + text);
    }
}
