package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingRepaintHandler extends Handler {
    final FloatingWindow owner;

    FloatingRepaintHandler(FloatingWindow obj) {
        this.owner = obj;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Any message code triggers a redraw.
        this.owner.redraw();
    }
}
