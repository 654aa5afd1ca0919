package com.tormeren.android.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Asks the vendor API for the home screen's tips; the answer goes to FragmentA through the listener. */
class TipsRequest extends StringRequest {
    TipsRequest(FragmentA fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
