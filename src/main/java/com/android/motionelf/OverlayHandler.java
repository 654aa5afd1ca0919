package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/**
 * 10 tells the floating service of the new game, 11 does so and sends the status after a
 * reconnect, 4 shows the overlay again.
 */
class OverlayHandler extends Handler {
    final FloatingWindow owner;

    OverlayHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 4:
            this.owner.startFloatingOverlay();
            break;
        case 10:
            this.owner.broadcastFloatingUpdate();
            break;
        case 11:
            this.owner.broadcastFloatingUpdate();
            this.owner.statusHandler.sendEmptyMessage(2);
            break;
        }
    }
}
