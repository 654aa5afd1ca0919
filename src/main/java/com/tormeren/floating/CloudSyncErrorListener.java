package com.tormeren.floating;

import android.os.Message;

import com.android.volley.ac;
import com.android.volley.w;

class CloudSyncErrorListener implements w {
    final ActivityUpYunSync activity;

    CloudSyncErrorListener(ActivityUpYunSync obj) {
        this.activity = obj;
    }

    @Override // com.android.volley.w
    public void a(ac error) {
        Message message = new Message();
        message.what = 1;
        message.obj = this.activity.syncResult;
        this.activity.syncHandler.sendMessage(message);
    }
}
