/*
 * On a Volley error, falls back to the combo cached for the current package and applies it with
 * the stored autoCheck flag; with no cached combo, nothing happens.
 */
package com.tormeren.floating;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormeren.common.AppUtil;

class FloatingConfigErrorListener implements Response.ErrorListener {
    private final Boolean autoCheck;
    final FloatingWindow owner;

    FloatingConfigErrorListener(FloatingWindow window, Boolean autoCheck) {
        this.owner = window;
        this.autoCheck = autoCheck;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String combo = AppUtil.readCachedCombo(FloatingState.currentPackage);
        if (combo != null) {
            this.owner.applyCombo(combo, this.autoCheck);
        }
    }
}
