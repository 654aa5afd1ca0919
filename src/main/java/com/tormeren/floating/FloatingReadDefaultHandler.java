/*
 * On what 0, logs and loads the cloud default config, named without its .fdg extension, with
 * results going back to the owner's readCfgHandler; other codes are ignored.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tormeren.common.AppContext;
import com.tormeren.config.CfgFileManager;

class FloatingReadDefaultHandler extends Handler {
    final FloatingWindow owner;

    FloatingReadDefaultHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            Log.e("vendor", "handlerReadDefault");
            CfgFileManager.loadCfg(AppContext.cloudDefaultCfg.replace(".fdg", ""), this.owner.readCfgHandler);
        }
    }
}
