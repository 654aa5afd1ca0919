/*
 * On what 0, loads the default config, named without its .fdg extension, and sends the result to
 * the owner's readDefaultCfgHandler; other codes do nothing.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import com.tormeren.common.AppContext;
import com.tormeren.config.CfgFileManager;

class FloatingReadCfgHandler extends Handler {
    final FloatingWindow owner;

    FloatingReadCfgHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            CfgFileManager.loadCfg(AppContext.defaultCfg.replace(".fdg", ""), this.owner.readDefaultCfgHandler);
        }
    }
}
