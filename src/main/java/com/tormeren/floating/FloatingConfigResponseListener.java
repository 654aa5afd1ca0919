/*
 * Handles a JSON config response for the current package. A response with err 0 and a matching
 * pkgname is parsed into a combo, which is cached in ComboCache and applied. When parsing yields
 * null, an empty string is cached instead, and the user gets a dialog or a web page depending on
 * autoCheck.
 */
package com.tormeren.floating;

import com.android.volley.Response;
import com.tormeren.common.AppUtil;

import org.json.JSONObject;

class FloatingConfigResponseListener implements Response.Listener<JSONObject> {
    private final Boolean autoCheck;
    final FloatingWindow owner;

    FloatingConfigResponseListener(FloatingWindow window, Boolean autoCheck) {
        this.owner = window;
        this.autoCheck = autoCheck;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Responses for another package, or with a non-zero err, are dropped; a missing key
            // throws and is only logged.
            if (response.getInt("err") == 0 && response.getString("pkgname").equals(FloatingState.currentPackage)) {
                String combo = AppUtil.parseComboConfig(response.toString(), FloatingState.currentPackage);
                if (combo != null) {
                    ComboCache.comboConfigs.put(FloatingState.currentPackage, combo);
                    this.owner.applyCombo(combo, this.autoCheck);
                } else {
                    ComboCache.comboConfigs.put(FloatingState.currentPackage, "");
                    if (this.autoCheck) {
                        if (AppUtil.canShowDialog()) {
                            this.owner.showDialog(2);
                        }
                    } else {
                        this.owner.openUrl("http://www.vendor.example/a/u.php?u=1509524343&hidden=1");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
