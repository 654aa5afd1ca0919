package com.tormeren.floating;

import com.android.volley.ac;
import com.android.volley.w;
import com.tormeren.common.AppUtil;

class FloatingConfigErrorListener implements w {
    private final Boolean autoCheck;
    final FloatingWindow owner;

    FloatingConfigErrorListener(FloatingWindow window, Boolean bool) {
        this.owner = window;
        this.autoCheck = bool;
    }

    @Override // com.android.volley.w
    public void a(ac acVar) {
        // On request failure, falls back to a cached combo for the current package. With none
        // cached, nothing happens.
        String combo = AppUtil.readCachedCombo(FloatingState.currentPackage);
        if (combo != null) {
            this.owner.applyCombo(combo, this.autoCheck);
        }
    }
}
