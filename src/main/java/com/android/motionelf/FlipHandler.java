package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/** Syncs the driver's touch flip with the screen rotation. */
class FlipHandler extends Handler {
    final FloatingWindow owner;

    FlipHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.syncRotation();
    }
}
