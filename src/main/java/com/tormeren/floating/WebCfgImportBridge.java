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
     * Called from page script. str must contain '?'. The text before it is sent as the url, and
     * the query after it is searched for the name.
     */
    @JavascriptInterface
    public void importCFG(String str, String str2) {
        int indexOf = str.indexOf("?");
        String substring = str.substring(0, indexOf);
        String substring2 = str.substring(indexOf + 1);
        String[] split = substring2.split("&");
        String str3 = "";
        for (String str4 : split) {
            // Only the first parameter containing str2 is used. If none matches, the name stays
            // empty.
            if (str4.contains(str2)) {
                str3 = fileNameOf(URLDecoder.decode(str4.replace("filename=", "")));
                break;
            }
        }
        Message message = new Message();
        message.what = 100;
        Bundle bundle = new Bundle();
        bundle.putString("url", substring);
        bundle.putString("name", str3);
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
