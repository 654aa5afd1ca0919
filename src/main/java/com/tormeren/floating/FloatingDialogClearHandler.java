/*
 * On what 0, drops the owner's reference to its tip view; other codes are ignored.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingDialogClearHandler extends Handler {
    final FloatingWindow owner;

    FloatingDialogClearHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.owner.tipView = null;
        }
    }
}
