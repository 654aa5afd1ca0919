/*
 * Web chrome callbacks for FloatingWebPage. Page load progress drives the owner's progress bar and
 * its completion callback, and received titles are stored on the owner, with a fallback string for
 * empty ones. JavaScript alerts and confirms go to the default handling.
 */
package com.tormeren.floating;

import android.view.View;

import com.game.motionelf.StringRes;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/* 继承自 WebChromeClient的子类 */
class FloatingWebChromeClient extends WebChromeClient {
    final FloatingWebPage owner;

    FloatingWebChromeClient(FloatingWebPage owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(null, url, message, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(webView, url, message, jsResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // The bar is shown on every update, so a new load after 100 makes it visible again.
        owner.progressBar.setVisibility(View.VISIBLE);
        owner.progressBar.setProgress(newProgress);
        // At 100 the bar is set INVISIBLE, which keeps its layout space, and the owner is told
        // the page finished.
        if (newProgress == 100) {
            owner.progressBar.setVisibility(View.INVISIBLE);
            owner.onLoadFinished();
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // A null or empty title is replaced by a string resource, so the owner never keeps an
        // empty title.
        if (title == null || title.equals("")) {
            owner.title = owner.context.getString(StringRes.str_lib_text_3);
        } else {
            owner.title = title;
        }
        super.onReceivedTitle(webView, title);
    }
}
