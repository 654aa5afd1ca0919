/*
 * On a Volley request error, posts a message with what 1 to the activity's syncHandler, carrying
 * the activity's syncResult, so the error is handled on that handler's thread.
 */
package com.tormeren.floating;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CloudSyncErrorListener implements Response.ErrorListener {
    final ActivityUpYunSync activity;

    CloudSyncErrorListener(ActivityUpYunSync activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Message message = new Message();
        message.what = 1;
        message.obj = this.activity.syncResult;
        this.activity.syncHandler.sendMessage(message);
    }
}
