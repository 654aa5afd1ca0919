package com.tormeren.floating;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

/** The combos of each game, as its combo answer gave them (a JSON array of texts; "" for none). */
public class ComboCache {
    public static final HashMap<String, String> comboConfigs = new HashMap<>();

    public static ArrayList<String> getCombos(String pkg) {
        ArrayList<String> combos = new ArrayList<>();
        String combo = comboConfigs.get(pkg);
        if (combo != null && !combo.isEmpty()) {
            try {
                JSONArray array = new JSONArray(combo);
                for (int i = 0; i < array.length(); i++) {
                    combos.add(array.getString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return combos;
    }
}
