package com.tormeren.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.game.motionelf.ApplicationApp;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The application context and the config folder, set by ApplicationApp, the default configs, and
 * the status that the key-mapping service sends.
 */
public class AppContext {
    public static Context context;
    /** The config folder, ending in a slash. */
    public static String cfgDir = "";
    /** The app's default config and the one the vendor's server offers, files in cfgDir. */
    public static String defaultCfg = "default.fdg";
    public static String cloudDefaultCfg = "cloud_default.fdg";

    /**
     * Downloads the config file name from the vendor API into cfgDir, then posts 0 when it is
     * stored (the default-config chain goes on from there), 1 when the server has none and 2 when
     * the download failed.
     */
    public static void downloadCfg(String name, Handler handler) {
        downloadCfg(name, handler, 0, 1, 2);
    }

    /** Downloads the config file name into cfgDir and posts the code given for each outcome. */
    public static void downloadCfg(final String name, final Handler handler, final int stored, final int none,
            final int failed) {
        Request<byte[]> request = new Request<byte[]>(Request.Method.GET,
                "https://api.vendor.example/api/android/cfg/" + name, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.sendEmptyMessage(
                                error.networkResponse != null && error.networkResponse.statusCode == 404 ? none : failed);
                    }
                }) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                return Response.success(response.data, null);
            }

            @Override
            protected void deliverResponse(byte[] data) {
                if (data.length == 0) {
                    handler.sendEmptyMessage(none);
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(cfgDir + name)) {
                    out.write(data);
                    handler.sendEmptyMessage(stored);
                } catch (IOException e) {
                    handler.sendEmptyMessage(failed);
                }
            }
        };
        request.setShouldCache(false);
        ApplicationApp.getInstance().addRequest(request);
    }

    /**
     * Reads the extras that the key-mapping service's startFloatingStatus puts into AppState.
     */
    public static void updateFromIntent(Intent intent) {
        AppState.connectState = intent.getIntExtra("connect", 0);
        AppState.mappingState = intent.getIntExtra("driver", 0);
        AppState.gamepadAvailable = intent.getIntExtra("bond", 0) > 0;
        AppState.serviceState = intent.getStringExtra("pid") != null ? 1 : 0;
        AppState.x9Mode = intent.getIntExtra("x9", -1);
        AppState.dataOn = intent.getIntExtra("dataon", 0);
        String name = intent.getStringExtra("name");
        AppState.deviceName = name != null ? name : "";
    }
}
