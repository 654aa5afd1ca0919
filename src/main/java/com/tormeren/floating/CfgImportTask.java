package com.tormeren.floating;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Imports a config that a web page offers: downloads url into the config folder as name (a plain
 * file name), applies it as the game's own config and reports a text to the service's text handler.
 */
class CfgImportTask implements Runnable {
    final FloatingWebViewHandler handler;
    final String url;
    final String name;

    CfgImportTask(FloatingWebViewHandler handler, String url, String name) {
        this.handler = handler;
        this.url = url;
        this.name = name;
    }

    @Override
    public void run() {
        FloatingWindow owner = handler.owner;
        String text = "导入失败";
        try {
            if (!name.isEmpty()) {
                File file = new File(AppContext.cfgDir, name);
                HttpURLConnection connection = (HttpURLConnection) new URL(AppUtil.serverUrl(url)).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                CfgEntity entity = CfgFileManager.readCfgFile(file);
                if (entity != null) {
                    CfgFileManager.applyCfg(entity, owner.applyHandler, true);
                    text = "导入成功：" + name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.textHandler.obtainMessage(0, text).sendToTarget();
    }
}
