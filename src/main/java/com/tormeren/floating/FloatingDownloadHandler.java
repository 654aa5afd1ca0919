/*
 * Continues a config download by result code. what 0 downloads the cloud default config with the
 * owner's downloadResultHandler; what 1 loads the current package's cloud config and what 2 loads
 * the package's own config, both into readCfgHandler. Other codes do nothing.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tormeren.common.AppContext;
import com.tormeren.config.CfgFileManager;

class FloatingDownloadHandler extends Handler {
    final FloatingWindow owner;

    FloatingDownloadHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Log.e("vendor", "mhandlerDownLoad 0");
                AppContext.downloadCfg(AppContext.cloudDefaultCfg, this.owner.downloadResultHandler);
                return;
            case 1:
                Log.e("vendor", "mhandlerDownLoad 1");
                CfgFileManager.loadCfg(CfgFileManager.cloudCfgName(FloatingState.currentPackage), this.owner.readCfgHandler);
                return;
            case 2:
                Log.e("vendor", "mhandlerDownLoad 2");
                CfgFileManager.loadCfg(FloatingState.currentPackage, this.owner.readCfgHandler);
                return;
            default:
                return;
        }
    }
}
