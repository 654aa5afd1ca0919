/*
 * For every message, closes the owner's web view and sends 101 to mainHandler. A what 100 message
 * with a Bundle also starts a CfgImportTask on a new thread with the bundle's url and name.
 */
package com.tormeren.floating;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class FloatingWebViewHandler extends Handler {
    final FloatingWindow owner;

    FloatingWebViewHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.closeWebView();
        this.owner.mainHandler.sendEmptyMessage(101);
        if (message.what == 100 && message.obj instanceof Bundle) {
            Bundle bundle = (Bundle) message.obj;
            String name = bundle.getString("name");
            String url = bundle.getString("url");
            Log.e("vendor", "mFloatingWebViewFullScreenHandler:" + bundle.getString("url") + " " + bundle.getString("name"));
            // The import runs on its own thread, not on this handler's looper.
            new Thread(new CfgImportTask(this, url, name)).start();
        }
    }
}
