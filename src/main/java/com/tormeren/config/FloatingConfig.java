package com.tormeren.config;

import android.content.Context;
import android.util.Log;

import com.android.motionelf.FloatingWindow;
import com.android.motionelf.KeyMapping;

/**
 * Hands a game's profile to the key-mapping driver of the key-mapping service that made it (its
 * context), and holds it while mapping runs.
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
        handToDriver(profile);
    }

    public void stop() {
        profile = null;
        Log.i(TAG, "stop");
        handToDriver(null);
    }

    private void handToDriver(CfgEntity profile) {
        KeyMapping driver = ((FloatingWindow) context).keyMapping;
        if (driver != null) {
            driver.setProfile(profile);
        }
    }
}
