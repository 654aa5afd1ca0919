package com.tormeren.floating;

import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

import java.net.URLDecoder;

public class WebCfgImportBridge {
    final FloatingWebPage owner;

    public WebCfgImportBridge(FloatingWebPage owner) {
        this.owner = owner;
    }

    /**
     * Called from page script. link must contain '?'. The text before it is sent as the url, and
     * the query after it is searched for the name.
     */
    @JavascriptInterface
    public void importCFG(String link, String key) {
        int queryStart = link.indexOf("?");
        String url = link.substring(0, queryStart);
        String query = link.substring(queryStart + 1);
        String[] params = query.split("&");
        String name = "";
        for (String param : params) {
            // Only the first parameter containing key is used. If none matches, the name stays
            // empty.
            if (param.contains(key)) {
                name = fileNameOf(URLDecoder.decode(param.replace("filename=", "")));
                break;
            }
        }
        Message message = new Message();
        message.what = 100;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);
        bundle.putString("desc", "");
        message.obj = bundle;
        owner.importHandler.sendMessage(message);
    }

    /**
     * Keeps the text after the last '/' or '\', and maps "." and ".." to empty. For example,
     * "dir/x.cfg" gives "x.cfg".
     */
    private static String fileNameOf(String name) {
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        return base.equals(".") || base.equals("..") ? "" : base;
    }
}
