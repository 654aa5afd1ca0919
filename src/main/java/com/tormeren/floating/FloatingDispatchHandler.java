/*
 * Forwards every message's what and obj unchanged to the owner's handleAction, so senders reach it
 * on this handler's thread.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingDispatchHandler extends Handler {
    final FloatingWindow owner;

    FloatingDispatchHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.handleAction(message.what, message.obj);
    }
}
