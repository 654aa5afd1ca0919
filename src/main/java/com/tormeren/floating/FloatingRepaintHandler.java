/*
 * Redraws the owner on every message, ignoring the code and payload.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingRepaintHandler extends Handler {
    final FloatingWindow owner;

    FloatingRepaintHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.redraw();
    }
}
