/*
 * Refreshes the owner's view on every message, whatever its code or payload.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingRefreshSimpleHandler extends Handler {
    final FloatingWindow owner;

    FloatingRefreshSimpleHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.refreshView();
    }
}
