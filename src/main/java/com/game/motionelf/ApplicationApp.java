/*
 * Sets up process-wide state when the app starts: the shared context, and the config folder with
 * its default config copied from the assets. It also sets the layout scale and the screen size
 * taken from the display. The class also holds the one Volley queue, made on first use, through
 * which requests such as the config downloads go.
 */
package com.game.motionelf;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.tormeren.common.AppContext;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.layout.LayoutScale;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApplicationApp extends Application {
    private static ApplicationApp instance;
    private RequestQueue requestQueue;

    public static ApplicationApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until this runs, so getInstance must not be called before the
        // application is created.
        instance = this;
        AppContext.context = this;
        File cfgDir = new File(getFilesDir(), "cfg");
        cfgDir.mkdirs();
        // Stored with a trailing slash so that callers can append a file name directly.
        AppContext.cfgDir = cfgDir.getPath() + "/";
        // The app's default config ships as an asset and is put into the folder when absent.
        File defaultCfg = new File(cfgDir, AppContext.defaultCfg);
        if (!defaultCfg.exists()) {
            try (InputStream in = getAssets().open(AppContext.defaultCfg); OutputStream out = new FileOutputStream(defaultCfg)) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the asset.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy is only logged, and start-up goes on.
                Log.e("tormeren", "default config not copied: " + e);
            }
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The scale is taken against a 1280-pixel long side: a 1920x1080 display gives 1920 / 1280
        // = 1.5.
        LayoutScale.scale = Math.max(dm.widthPixels, dm.heightPixels) / 1280.0f;
        LayoutScale.density = dm.density;
        // Games run in landscape: the long side is the width.
        FloatingState.screenWidth = Math.max(dm.widthPixels, dm.heightPixels);
        FloatingState.screenHeight = Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** Every request goes through one queue, whose urls follow the server setting. */
    public void addRequest(Request<?> request) {
        if (requestQueue == null) {
            // Each request's url is passed through AppUtil.serverUrl before it is sent.
            requestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    return AppUtil.serverUrl(url);
                }
            }));
        }
        requestQueue.add(request);
    }
}
