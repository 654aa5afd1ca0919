package com.tormeren.config;

import android.os.Handler;

import com.tormeren.common.AppContext;

/** Fetches a game's cloud config, <pkg>.cloud.fdg, from the vendor API into the config folder. */
public class CloudDownloader {
    /** Posts 1 when the config is stored, 0 when the server has none and 2 when the download failed. */
    public static void download(String pkg, Handler handler) {
        AppContext.downloadCfg(CfgFileManager.cloudCfgName(pkg) + ".fdg", handler, 1, 0, 2);
    }
}
