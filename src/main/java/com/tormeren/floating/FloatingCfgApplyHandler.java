/*
 * Handles the result of a config load. what 0 with a CfgEntity applies it through the owner's
 * applyHandler and marks the config loaded, and what 0 without one marks it not loaded. Any other
 * code starts a cloud download of the current package's config when one exists.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.config.CloudDownloader;

class FloatingCfgApplyHandler extends Handler {
    final FloatingWindow owner;

    FloatingCfgApplyHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        boolean loaded = false;
        if (message.what != 0) {
            if (CloudStatus.hasCloudCfg(FloatingState.currentPackage)) {
                Log.e("vendor", "cloud.fdg ready download");
                CloudDownloader.download(FloatingState.currentPackage, this.owner.cloudDownloadHandler);
                return;
            }
            // Non-zero codes return here without touching the loaded flag.
            return;
        }
        if (message.obj instanceof CfgEntity) {
            loaded = true;
            CfgEntity cfgEntity = (CfgEntity) message.obj;
            Log.e("vendor", "applyCFGEntity false");
            CfgFileManager.applyCfg(cfgEntity, this.owner.applyHandler, false);
        }
        this.owner.setCfgLoaded(loaded);
    }
}
