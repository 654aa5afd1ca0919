/*
 * Picks a config source for the current package after a load attempt. what 0 only marks the config
 * loaded. Any other code marks it not loaded and then tries three sources in order: a local x9
 * config file, which is read and applied at once; a local cloud config, which is loaded through
 * the owner's readCfgHandler; and finally a cloud download, if the package has a cloud config.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tormeren.common.AppContext;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.config.CloudDownloader;

import java.io.File;

class FloatingCfgLoadHandler extends Handler {
    final FloatingWindow owner;

    FloatingCfgLoadHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.owner.setCfgLoaded(true);
            return;
        }
        this.owner.setCfgLoaded(false);
        File x9File = new File(AppContext.cfgDir, FloatingState.currentPackage + ".x9.cfg");
        if (x9File.exists()) {
            File x9ReadFile = new File(AppContext.cfgDir + FloatingState.currentPackage + ".x9.cfg");
            CfgEntity cfgEntity = CfgFileManager.readCfgFile(x9ReadFile);
            cfgEntity.name = "默认配置";
            CfgFileManager.applyCfg(cfgEntity, this.owner.applyHandler, false);
            return;
        }
        File cloudFile = new File(AppContext.cfgDir, FloatingState.currentPackage + ".cloud.fdg");
        // When neither local file exists and no cloud config is listed, nothing further happens.
        if (!cloudFile.exists()) {
            if (CloudStatus.hasCloudCfg(FloatingState.currentPackage)) {
                Log.e("vendor", "cloud.fdg ready download");
                CloudDownloader.download(FloatingState.currentPackage, this.owner.cloudDownloadHandler);
            }
            return;
        }
        Log.e("vendor", "cloud exists");
        String cloudName = CfgFileManager.cloudCfgName(FloatingState.currentPackage);
        CfgFileManager.loadCfg(cloudName, this.owner.readCfgHandler);
    }
}
