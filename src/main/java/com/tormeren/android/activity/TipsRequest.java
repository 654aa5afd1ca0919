package com.tormeren.android.activity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.w;
import com.android.volley.x;

/** Asks the vendor API for the home screen's tips; the answer goes to FragmentA through the listener. */
@SuppressWarnings("unchecked")
class TipsRequest extends StringRequest {
    TipsRequest(FragmentA fragment, int method, String url, x listener, w errorListener) {
        super(method, url, listener, errorListener);
    }
}
