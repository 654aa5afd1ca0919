package com.tormeren.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.tormeren.config.CfgFileManager;
import com.tormeren.config.ProfileSet;
import com.tormeren.floating.ActivityX5WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import server.Licences;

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

    /** Whether the key-mapping editor is shown; it may be shown again while it is. */
    private static boolean editorShown = false;
    /** How many setting dialogs are shown. */
    private static int settingWindows = 0;
    /** The setting state last sent to the key-mapping service. */
    private static boolean settingSent = false;

    public static void enterPadSetting() {
        editorShown = true;
        sendSettingState();
    }

    public static void exitPadSetting() {
        editorShown = false;
        sendSettingState();
    }

    public static void enterMouseSetting() {
        enterPadSetting();
    }

    public static void exitMouseSetting() {
        exitPadSetting();
    }

    public static void onSettingShown() {
        settingWindows++;
        sendSettingState();
    }

    /** A dialog hidden twice (hide, then destroy) counts once. */
    public static void onSettingHidden() {
        if (settingWindows > 0) {
            settingWindows--;
        }
        sendSettingState();
    }

    /**
     * Nested setting windows pause mapping once: "setting" 1 goes out when the first is shown, 0
     * when the last is hidden.
     */
    private static void sendSettingState() {
        boolean shown = editorShown || settingWindows > 0;
        if (shown != settingSent) {
            settingSent = shown;
            AppContext.context.sendBroadcast(serviceEvent("setting").putExtra("state", shown ? 1 : 0));
        }
    }

    public static String toHexString(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x ", b & 0xFF));
        }
        return text.toString().trim();
    }

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /** An event for the key-mapping service's EventReceiver. */
    public static Intent serviceEvent(String action) {
        return new Intent("tormeren_floating_service_event").putExtra("action", action);
    }

    static void sendServiceEvent(String action) {
        AppContext.context.sendBroadcast(serviceEvent(action));
    }

    /** A dialog may be put over the game only with the overlay permission. */
    public static boolean canShowDialog() {
        return Settings.canDrawOverlays(AppContext.context);
    }

    /** Whether the game is licensed for the vendor's extras (combos); the vendor's licence service answers. */
    public static boolean isAuthorized(Context context, String pkg) {
        return Licences.isGranted(pkg);
    }

    /** A game whose stored set is for the gamepad (BLE) rather than mouse and keyboard. */
    public static boolean isBleGame(String pkg) {
        ProfileSet set = CfgFileManager.loadProfileSet(pkg);
        return set != null && set.deviceMode == 0;
    }

    /** Starts the game's launcher activity; clearTask starts it afresh. */
    public static void launchApp(Context context, String pkg, boolean clearTask) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | (clearTask ? Intent.FLAG_ACTIVITY_CLEAR_TASK : 0));
        context.startActivity(intent);
    }

    public static void openGuide(Context context, int orientation) {
        openPage(context, "http://www.vendor.example/guide/index.html", orientation);
    }

    public static void openBleGuide(Context context, int orientation) {
        openPage(context, "http://www.vendor.example/guide/ble.html", orientation);
    }

    static void openPage(Context context, String url, int orientation) {
        Intent intent = new Intent(context, ActivityX5WebView.class);
        intent.putExtra("path", url);
        intent.putExtra("orientation", orientation);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The combos of the combo answer ({"pkgname", "combos": [text, ...]}) for the game, or null when it has none. */
    public static String parseComboConfig(String json, String pkg) {
        try {
            JSONObject answer = new JSONObject(json);
            JSONArray combos = answer.optJSONArray("combos");
            if (!pkg.equals(answer.optString("pkgname")) || combos == null || combos.length() == 0) {
                return null;
            }
            return combos.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps the game's combos for when the combo request fails. */
    public static void cacheCombo(String pkg, String combo) {
        putString(AppContext.context, "combo_" + pkg, combo);
    }

    public static String readCachedCombo(String pkg) {
        return getString(AppContext.context, "combo_" + pkg);
    }

    /** Forgets the game in front, so that the relaunched game counts as a new one. */
    public static void resetState() {
        AppState.lastPackage = "";
    }
}
