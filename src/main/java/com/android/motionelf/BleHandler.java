/*
 * Turns the BLE gamepad's messages into updates of the shared DeviceState, the foreground
 * notification, the device-name handler and the status handler. Both state changes refresh the
 * notification with the new connected flag, then pass the name on and ask for status type 2.
 */
package com.android.motionelf;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Messages of the BLE gamepad: 1 connected (obj the name), 0 disconnected, 2 a report (obj the
 * bytes), which is broadcast to the screens and counted as a test frame.
 */
class BleHandler extends Handler {
    final FloatingWindow owner;

    BleHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            DeviceState.connected = 0;
            DeviceState.isX9 = false;
            this.owner.showForegroundNotification(DeviceState.connected);
            // deviceName is not cleared on a disconnect, so the last connected gamepad's name is
            // sent again.
            this.owner.deviceHandler.obtainMessage(0, DeviceState.deviceName).sendToTarget();
            this.owner.statusHandler.sendEmptyMessage(2);
            break;
        case 1:
            DeviceState.connected = 1;
            DeviceState.isX9 = true;
            this.owner.showForegroundNotification(DeviceState.connected);
            // Only a connect sets bonded; a disconnect leaves it at 1.
            DeviceState.bonded = 1;
            DeviceState.deviceName = (String) message.obj;
            this.owner.deviceHandler.obtainMessage(0, DeviceState.deviceName).sendToTarget();
            this.owner.statusHandler.sendEmptyMessage(2);
            break;
        case 2:
            Intent intent = new Intent("tormeren_gamepad_service_event");
            intent.putExtra("action", "ble_row_data");
            intent.putExtra("extra", (byte[]) message.obj);
            this.owner.sendBroadcast(intent);
            // Each report also counts as a test frame with state 1.
            this.owner.sendBleFrame(1);
            break;
        }
    }
}
