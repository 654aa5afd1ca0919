/*
 * Hides the owner's floating view when a what 0 message arrives; any other code is ignored.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingHideHandler extends Handler {
    final FloatingWindow owner;

    FloatingHideHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.owner.hideFloating();
        }
    }
}
