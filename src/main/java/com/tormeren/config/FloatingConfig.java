package com.tormeren.config;

import android.content.Context;
import android.util.Log;

/**
 * Hands a game's profile to the key-mapping driver. The driver stand-in comes later: for now the
 * profile is only held while mapping runs.
 */
public class FloatingConfig {
    private static final String TAG = "FloatingConfig";
    private final Context context;
    CfgEntity profile;

    public FloatingConfig(Context context) {
        this.context = context;
    }

    public void start(CfgEntity profile) {
        this.profile = profile;
        Log.i(TAG, "start " + profile.name);
    }

    public void stop() {
        profile = null;
        Log.i(TAG, "stop");
    }
}
