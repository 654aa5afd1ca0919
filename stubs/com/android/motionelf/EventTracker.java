/*
 * Stand-in for the analytics service that counts the app's events: it logs them.
 */
package com.android.motionelf;

import android.util.Log;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(String pkg, String event) {
        Log.e("tormeren", pkg + " " + event);
    }
}
