/*
 * Inflates the page layout, puts an X5 WebView into its webview container and attaches the whole
 * view as an overlay filling the screen. It then loads the url through AppUtil.serverUrl.
 * FloatingWebChromeClient and WebCfgImportBridge both receive this page, and the page's script
 * reaches the bridge as the JavaScript object "tormeren". destroy takes the overlay down.
 */
package com.tormeren.floating;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.motionelf.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tormeren.common.AppUtil;

/**
 * A web page over the game (an overlay window): title, close button, progress bar and an X5
 * WebView whose script imports configs through WebCfgImportBridge ("tormeren.importCFG").
 * Closing the page and each import go to importHandler.
 */
public class FloatingWebPage {
    final Context context;
    final Handler importHandler;
    ProgressBar progressBar;
    String title;
    TextView titleView;
    WebView webView;
    View rootView;
    private WindowManager windowManager;

    public FloatingWebPage(Context context, Handler handler, String url) {
        this.context = context;
        this.importHandler = handler;
        rootView = View.inflate(context, R.layout.layout_floating_webpage, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close button only posts message 0. The overlay stays on screen until destroy
                // runs.
                importHandler.sendEmptyMessage(0);
            }
        });
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FloatingWebChromeClient(this));
        // Page scripts call the bridge through the global name "tormeren", so renaming it cuts
        // imports off from the pages.
        webView.addJavascriptInterface(new WebCfgImportBridge(this), "tormeren");
        ((ViewGroup) rootView.findViewById(R.id.layout_webview)).addView(webView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(rootView, FloatingWindow.overlayParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true));
        webView.loadUrl(AppUtil.serverUrl(url));
    }

    /** The page has loaded: its title is shown. */
    void onLoadFinished() {
        // While title is null, the header keeps the text it already has.
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void destroy() {
        // destroy sets rootView to null, so a second call does nothing instead of asking the
        // window manager to remove a view it no longer holds, which would throw.
        if (rootView != null) {
            windowManager.removeView(rootView);
            webView.destroy();
            rootView = null;
        }
    }
}
