/*
 * Maps the force_uart codes onto the service's three UART calls. EventReceiver passes the
 * broadcast's mode extra straight through as the code.
 */
package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/** The gamepad's UART modes: 1 force, 0 clear, 2 force in Apex mode. */
class ModeHandler extends Handler {
    final FloatingWindow owner;

    ModeHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes other than 0 to 2 do nothing.
        switch (message.what) {
        case 0:
            this.owner.clearForceUartMode();
            break;
        case 1:
            this.owner.forceUartMode();
            break;
        case 2:
            this.owner.forceApexUartMode();
            break;
        }
    }
}
