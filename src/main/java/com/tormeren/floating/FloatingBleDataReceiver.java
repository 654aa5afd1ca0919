/*
 * Takes broadcasts whose action extra is "ble_row_data", stores the byte array extra on the owner,
 * and passes the same array to the owner's bleMonitor and bleTester, each only if it is set.
 */
package com.tormeren.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FloatingBleDataReceiver extends BroadcastReceiver {
    final FloatingWindow owner;

    FloatingBleDataReceiver(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        if (action != null && action.equals("ble_row_data")) {
            // The bytes are stored before dispatch, so the owner holds the latest data even when
            // neither listener exists.
            this.owner.bleRawData = intent.getByteArrayExtra("extra");
            if (this.owner.bleMonitor != null) {
                this.owner.bleMonitor.onDataReceived(this.owner.bleRawData);
            }
            if (this.owner.bleTester != null) {
                this.owner.bleTester.onDataReceived(this.owner.bleRawData);
            }
        }
    }
}
