/*
 * Shows a page in a full-screen Tencent X5 WebView with JavaScript on. The "path" extra is passed
 * through AppUtil.serverUrl, so a set server setting replaces a vendor prefix.
 */
package com.tormeren.floating;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tormeren.common.AppUtil;

/** A help page: extra "path" is the url, extra "orientation" the screen orientation. */
public class ActivityX5WebView extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "orientation" extra, the page is shown in portrait.
        setRequestedOrientation(getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(AppUtil.serverUrl(getIntent().getStringExtra("path")));
    }

    @Override
    protected void onDestroy() {
        // The WebView is created in code, not in a layout, so it is destroyed here along with the
        // activity.
        webView.destroy();
        super.onDestroy();
    }
}
