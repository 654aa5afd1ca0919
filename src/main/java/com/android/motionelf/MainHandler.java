package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/**
 * The service's first message: 0 shows the foreground notification; then every 500 ms, until the
 * service exits, the heartbeat is checked and the touch flip synced.
 */
class MainHandler extends Handler {
    final FloatingWindow owner;

    MainHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.owner.showForegroundNotification(DeviceState.connected);
        }
        if (this.owner.exited) {
            return;
        }
        this.owner.checkHeartBeat();
        this.owner.flipHandler.sendEmptyMessage(0);
        sendEmptyMessageDelayed(1, 500L);
    }
}
