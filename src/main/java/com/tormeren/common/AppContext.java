package com.tormeren.common;

import android.content.Context;
import android.content.Intent;

/**
 * The application context and the config folder, set by ApplicationApp, and the status that the
 * key-mapping service sends.
 */
public class AppContext {
    public static Context context;
    /** The config folder, ending in a slash. */
    public static String cfgDir = "";

    /**
     * Reads the extras that the key-mapping service's startFloatingStatus puts into AppState.
     */
    public static void updateFromIntent(Intent intent) {
        AppState.connectState = intent.getIntExtra("connect", 0);
        AppState.mappingState = intent.getIntExtra("driver", 0);
        AppState.gamepadAvailable = intent.getIntExtra("bond", 0) > 0;
        AppState.serviceState = intent.getStringExtra("pid") != null ? 1 : 0;
        AppState.x9Mode = intent.getIntExtra("x9", -1);
        AppState.dataOn = intent.getIntExtra("dataon", 0);
        String name = intent.getStringExtra("name");
        AppState.deviceName = name != null ? name : "";
    }
}
