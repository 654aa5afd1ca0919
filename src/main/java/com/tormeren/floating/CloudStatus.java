/*
 * Stores the packages that have a cloud config as JSON array text in the "settings" preferences,
 * under KEY. update overwrites the whole list, and hasCloudCfg scans it item by item.
 */
package com.tormeren.floating;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppUtil;

import org.json.JSONArray;

/** Which games have a config on the vendor's cloud, as the last cloud sync (ActivityUpYunSync) told. */
public class CloudStatus {
    static final String KEY = "cloud_cfgs";

    public static boolean hasCloudCfg(String pkg) {
        String games = AppUtil.getString(AppContext.context, KEY);
        try {
            // With nothing stored, the text is read as an empty array, so the answer is false.
            // Stored text that fails to parse is printed and also gives false.
            JSONArray array = new JSONArray(games == null ? "[]" : games);
            for (int i = 0; i < array.length(); i++) {
                if (array.getString(i).equals(pkg)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void update(JSONArray games) {
        AppUtil.putString(AppContext.context, KEY, games.toString());
    }
}
