package com.tormeren.android.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed tips request: logged, and the home screen goes on without tips. */
class ApiErrorListener implements Response.ErrorListener {
    private final FragmentA fragment;

    ApiErrorListener(FragmentA fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("tormeren", "no tips for " + fragment, error);
    }
}
