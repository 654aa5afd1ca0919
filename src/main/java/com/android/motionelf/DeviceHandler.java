package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/** Tells the floating service the gamepad's name (obj). */
class DeviceHandler extends Handler {
    final FloatingWindow owner;

    DeviceHandler(FloatingWindow obj) {
        this.owner = obj;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.notifyDevice((String) message.obj);
    }
}
