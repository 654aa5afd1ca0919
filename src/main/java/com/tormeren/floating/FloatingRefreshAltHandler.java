/*
 * Closes the owner's key view for every message, applying changes first only when what is 1.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingRefreshAltHandler extends Handler {
    final FloatingWindow owner;

    FloatingRefreshAltHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.owner.applyChanges();
        }
        this.owner.closeKeyView();
    }
}
