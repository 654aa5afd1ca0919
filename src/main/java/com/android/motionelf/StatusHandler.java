package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/** Sends the status to the floating service, with the message code as its type. */
class StatusHandler extends Handler {
    final FloatingWindow owner;

    StatusHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.startFloatingStatus(message.what);
    }
}
