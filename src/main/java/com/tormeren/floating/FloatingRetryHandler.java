/*
 * For what 0 or 404, dismisses the owner's retry view and sends empty message 101 to mainHandler;
 * all other codes are ignored.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingRetryHandler extends Handler {
    final FloatingWindow owner;

    FloatingRetryHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
            case 404:
                this.owner.dismissRetry();
                this.owner.mainHandler.sendEmptyMessage(101);
                return;
            default:
                return;
        }
    }
}
