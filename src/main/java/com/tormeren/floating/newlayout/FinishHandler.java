/*
 * Handles the result of the secondary dialog. Code 0 forwards message 0 to the panel's
 * callbackHandler and then dismisses the dialog, code 404 only dismisses it, and other codes are
 * ignored.
 */
package com.tormeren.floating.newlayout;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
    final KeySettingPanel owner;

    FinishHandler(KeySettingPanel panel) {
        this.owner = panel;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            this.owner.callbackHandler.sendEmptyMessage(0);
            this.owner.dismissSecondaryDialog();
        } else if (i == 404) {
            this.owner.dismissSecondaryDialog();
        }
    }
}
