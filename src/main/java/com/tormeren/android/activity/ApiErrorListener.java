package com.tormeren.android.activity;

import android.util.Log;

import com.android.volley.ac;
import com.android.volley.w;

/** A failed tips request: logged, and the home screen goes on without tips. */
class ApiErrorListener implements w {
    private final FragmentA fragment;

    ApiErrorListener(FragmentA fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ac error) {
        Log.e("tormeren", "no tips for " + fragment, error);
    }
}
