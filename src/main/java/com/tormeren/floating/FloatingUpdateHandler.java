/*
 * Runs the owner's update check on every message, whatever its code.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingUpdateHandler extends Handler {
    final FloatingWindow owner;

    FloatingUpdateHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.checkUpdate();
    }
}
