package com.tormeren.config;

import android.content.Context;
import android.util.Log;

import com.android.motionelf.FloatingWindow;
import com.android.motionelf.KeyMapping;

/**
 * Hands a game's profile to the key-mapping driver of the key-mapping service that made it (its
 * context).
 */
public class FloatingConfig {
    private final Context context;

    public FloatingConfig(Context context) {
        this.context = context;
    }

    public void start(CfgEntity profile) {
        Log.e("vendor", "start " + profile.name);
        handToDriver(profile);
    }

    public void stop() {
        Log.e("vendor", "stop");
        handToDriver(null);
    }

    private void handToDriver(CfgEntity profile) {
        KeyMapping driver = ((FloatingWindow) context).keyMapping;
        if (driver != null) {
            driver.setProfile(profile);
        }
    }
}
