package com.tormeren.android.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tips answer: a JSON object whose keys "1" to "4" each hold the tips of one tip group. Each
 * group is loaded, then the status shows the group that fits.
 */
class ApiResponseListener implements Response.Listener<String> {
    private final FragmentA fragment;

    ApiResponseListener(FragmentA fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject groups = new JSONObject(response);
            for (int group = 1; group <= 4; group++) {
                JSONArray tips = groups.optJSONArray(String.valueOf(group));
                if (tips != null) {
                    fragment.loadTips(tips.toString(), group);
                }
            }
        } catch (JSONException e) {
            Log.e("tormeren", "bad tips answer", e);
        }
        if (fragment.getView() != null) {
            fragment.refreshStatus();
        }
    }
}
