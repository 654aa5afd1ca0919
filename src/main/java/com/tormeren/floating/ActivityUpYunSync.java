/*
 * Runs one cloud sync each time the screen is created. A Volley GET to the vendor's sync endpoint
 * returns a "cloud" array of game packages. The listener stores that array through
 * CloudStatus.update, turns its length into the result text and posts it to syncHandler as message
 * 0. syncHandler then writes the outcome into statusText. Failed requests go to
 * CloudSyncErrorListener, which is given this activity.
 */
package com.tormeren.floating;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.game.motionelf.ApplicationApp;
import com.game.motionelf.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cloud sync: asks the vendor's cloud which games have a config there (CloudStatus) and says how
 * it went; syncResult is the text of the last sync.
 */
public class ActivityUpYunSync extends Activity {
    String syncResult = "";
    TextView statusText;

    /**
     * Bound to the main looper, so statusText is only touched on the UI thread, whichever thread
     * posts. A what of 0 shows "同步完成"; any other what shows "同步失败". A non-empty obj is appended
     * after a full-width colon.
     */
    final Handler syncHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            String result = (String) message.obj;
            statusText.setText((message.what == 0 ? "同步完成" : "同步失败")
                    + (result == null || result.isEmpty() ? "" : "：" + result));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upyun_sync);
        statusText = (TextView) findViewById(R.id.tv_status);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // This text stays until a message reaches syncHandler.
        statusText.setText("正在同步…");
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply without a "cloud" array counts as no games. An empty array replaces the
                // stored list, and the text reads "0 个游戏有云端配置".
                JSONArray games = response.optJSONArray("cloud");
                CloudStatus.update(games == null ? new JSONArray() : games);
                syncResult = (games == null ? 0 : games.length()) + " 个游戏有云端配置";
                syncHandler.obtainMessage(0, syncResult).sendToTarget();
            }
        };
        ApplicationApp.getInstance().addRequest(new JsonObjectRequest(Request.Method.GET,
                "https://api.vendor.example/api/android/sync", null, listener, new CloudSyncErrorListener(this)));
    }
}
