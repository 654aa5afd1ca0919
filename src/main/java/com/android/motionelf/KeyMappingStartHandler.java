/*
 * Starts the key-mapping driver when message 0 arrives; any other code is ignored, so senders must
 * use 0.
 */
package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/** 0 starts the key-mapping driver. */
class KeyMappingStartHandler extends Handler {
    final FloatingWindow owner;

    KeyMappingStartHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.owner.initKeyMapping();
        }
    }
}
