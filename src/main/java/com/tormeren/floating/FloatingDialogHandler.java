/*
 * Dismisses the owner's dialog if one is shown. Then, for what 0, it clears the reference, and for
 * what 1 it opens the String URL in message.obj.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

class FloatingDialogHandler extends Handler {
    final FloatingWindow owner;

    FloatingDialogHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.owner.dialog != null) {
            this.owner.dialog.dismiss();
        }
        if (message.what == 0) {
            this.owner.dialog = null;
        } else if (message.what == 1) {
            this.owner.openUrl((String) message.obj);
        }
    }
}
