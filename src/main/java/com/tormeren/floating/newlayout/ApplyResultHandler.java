/*
 * Reacts to the outcome of applying the key layout, which arrives as a message code on the panel's
 * handler. Code 0 shows a toast, records success in FloatingState and forwards message 0 to the
 * panel's callbackHandler. Code 1 only shows a toast, and other codes are ignored.
 */
package com.tormeren.floating.newlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tormeren.floating.FloatingState;

class ApplyResultHandler extends Handler {
    final KeySettingPanel owner;

    ApplyResultHandler(KeySettingPanel panel) {
        this.owner = panel;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            Toast.makeText(this.owner.context, "应用成功", Toast.LENGTH_SHORT).show();
            FloatingState.onApplySuccess();
            this.owner.callbackHandler.sendEmptyMessage(0);
        } else if (i == 1) {
            Toast.makeText(this.owner.context, "应用失败", Toast.LENGTH_SHORT).show();
        }
    }
}
