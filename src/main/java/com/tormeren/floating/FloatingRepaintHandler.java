package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingRepaintHandler extends Handler {
    final FloatingWindow owner;

    FloatingRepaintHandler(FloatingWindow obj) {
        this.owner = obj;
    }

    @Override
    public void handleMessage(Message message) {
        // Any message code triggers a redraw.
        this.owner.redraw();
    }
}
