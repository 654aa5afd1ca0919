package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/**
 * 1: the driver's heartbeat is lost; the driver is dropped, so that startKeyMapping can start a
 * new one, and the status says so.
 */
class HeartBeatHandler extends Handler {
    final FloatingWindow owner;

    HeartBeatHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            DeviceState.driver = 0;
            this.owner.stopKeyMapping();
            this.owner.statusHandler.sendEmptyMessage(2);
        }
    }
}
