package com.tormeren.config;

import android.os.Handler;

import com.tormeren.common.AppContext;

import java.util.HashSet;
import java.util.Set;

/** Fetches a game's cloud config, <pkg>.cloud.fdg, from the vendor API into the config folder. */
public class CloudDownloader {
    /** The games whose cloud config was asked for since the app started. */
    private static final Set<String> asked = new HashSet<>();

    /**
     * Posts 1 when the config is stored, 0 when the server has none and 2 when the download failed.
     * A game's config is asked for once while the app runs: later calls post nothing, so a chain
     * that failed ends there.
     */
    public static void download(String pkg, Handler handler) {
        if (asked.add(pkg)) {
            AppContext.downloadCfg(CfgFileManager.cloudCfgName(pkg) + ".fdg", handler, 1, 0, 2);
        }
    }
}
