/*
 * Shows a toast with the String in message.obj; a non-String payload throws ClassCastException.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingTextAltHandler extends Handler {
    final FloatingWindow owner;

    FloatingTextAltHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.showToast((String) message.obj);
    }
}
