/*
 * Forwards the report bytes that BleHandler broadcasts to the key test activity's onGamepadData,
 * on the main thread.
 */
package com.tormeren.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each gamepad report (action "ble_row_data") to the key test screen. */
class GamepadTestReceiver extends BroadcastReceiver {
    private final Activity_Gamepad_Test_Key activity;

    GamepadTestReceiver(Activity_Gamepad_Test_Key activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ble_row_data".equals(intent.getStringExtra("action"))) {
            byte[] data = intent.getByteArrayExtra("extra");
            // A report without a byte array extra is skipped, so the activity never receives null.
            if (data != null) {
                activity.onGamepadData(data);
            }
        }
    }
}
