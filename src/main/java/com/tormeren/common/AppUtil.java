package com.tormeren.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Helpers shared by the screens and the services: preferences, the vendor server setting and the
 * broadcasts to the key-mapping service.
 */
public class AppUtil {
    static final String PREFS = "settings";
    /** When set, the vendor server every request goes to instead of the code's own one. */
    public static final String SERVER_SETTING = "server";
    private static final String[] VENDOR_PREFIXES = {"https://api.vendor.example", "http://www.vendor.example"};

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    /** The device mode stored in the setting "device_mode" (1 mouse and keyboard), or -1 when unset. */
    public static int getDeviceMode(Context context) {
        String mode = getString(context, "device_mode");
        return mode != null ? Integer.parseInt(mode) : -1;
    }

    /** The url with a vendor prefix replaced by the server setting, or unchanged when it is unset. */
    public static String serverUrl(String url) {
        String server = getString(AppContext.context, SERVER_SETTING);
        if (server != null && !server.isEmpty()) {
            for (String prefix : VENDOR_PREFIXES) {
                if (url.startsWith(prefix)) {
                    return server + url.substring(prefix.length());
                }
            }
        }
        return url;
    }

    /** The application meta-data value of the key, as text ("" when there is none). */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return data != null && data.get(key) != null ? String.valueOf(data.get(key)) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void toast(String text) {
        Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT).show();
    }

    /** The connected gamepad's name, as the key-mapping service last reported it. */
    public static String getDeviceName() {
        return AppState.deviceName;
    }

    public static void startKeyTest() {
        sendServiceEvent("start_key_test");
    }

    public static void stopKeyTest() {
        sendServiceEvent("stop_key_test");
    }

    static void sendServiceEvent(String action) {
        Intent intent = new Intent("tormeren_floating_service_event");
        intent.putExtra("action", action);
        AppContext.context.sendBroadcast(intent);
    }
}
