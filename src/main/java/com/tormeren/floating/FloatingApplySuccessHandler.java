/*
 * Relays a what 0 message to the owner's mainHandler as an empty what 5 message and logs the
 * success; every other code is ignored.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class FloatingApplySuccessHandler extends Handler {
    final FloatingWindow owner;

    FloatingApplySuccessHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.owner.mainHandler.sendEmptyMessage(5);
                Log.e("vendor", "apply success");
                return;
            default:
                return;
        }
    }
}
