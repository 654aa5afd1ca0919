/*
 * Copies the service's status extras into AppState through AppContext.updateFromIntent, then
 * notifies the home screen's current state listener.
 */
package com.tormeren.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormeren.common.AppContext;

/** Takes the service's status broadcast (action "all") into AppState and tells the home screen. */
class HomeReceiver extends BroadcastReceiver {
    private final Activity_Home activity;

    HomeReceiver(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("all".equals(intent.getStringExtra("action"))) {
            AppContext.updateFromIntent(intent);
            // With no listener set, the state is still stored for screens to read later.
            if (activity.stateListener != null) {
                activity.stateListener.onStateChanged();
            }
        }
    }
}
