package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/**
 * Messages of the key-mapping driver: 0 its state (arg1), which goes into DeviceState and the
 * status; 1 a gamepad key event (arg1 event type, arg2 sub type).
 */
class KeyMappingHandler extends Handler {
    final FloatingWindow owner;

    KeyMappingHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            DeviceState.driver = message.arg1;
            this.owner.statusHandler.sendEmptyMessage(2);
        } else if (message.what == 1) {
            this.owner.handleEvent(message.arg1, message.arg2);
            this.owner.sendKeyTestEvent(message.arg1);
        }
    }
}
