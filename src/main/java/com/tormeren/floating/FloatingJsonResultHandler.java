/*
 * Always dismisses the owner's loading indicator first. It then passes the JSON's string form to
 * onJsonResult, but only for what 0 messages carrying a JSONObject.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class FloatingJsonResultHandler extends Handler {
    final FloatingWindow owner;

    FloatingJsonResultHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        owner.dismissLoading();
        if (message.what == 0 && message.obj instanceof JSONObject) {
            this.owner.onJsonResult(message.obj.toString());
        }
    }
}
