package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/** Tells the floating service the gamepad's name (obj). */
class DeviceHandler extends Handler {
    final FloatingWindow owner;

    DeviceHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.notifyDevice((String) message.obj);
    }
}
