/*
 * Shows the last key event reported while the mapping test screen is open. The receiver lives from
 * onCreate to finish. Test mode is switched on in each onResume and off in finish, so coming back
 * to the screen turns it on again.
 */
package com.mobile.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.game.motionelf.R;
import com.tormeren.common.AppUtil;

/**
 * Mapping test: while it is open the key-mapping service is in test mode, and each key event it
 * reports ("keymapping_test_event", action "km_key_event") is shown.
 */
public class mobile_activity_gamepad_test_mapping extends Activity {
    TextView eventText;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions on this broadcast are ignored; an event without the extra shows as -1.
            if ("km_key_event".equals(intent.getStringExtra("action"))) {
                eventText.setText(getString(R.string.str_key_event, intent.getIntExtra("extra", -1)));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamepad_test_mapping);
        eventText = (TextView) findViewById(R.id.desc);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Registered once here rather than in onResume, so events still arrive while the screen is
        // paused.
        registerReceiver(receiver, new IntentFilter("keymapping_test_event"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtil.startKeyTest();
    }

    @Override
    public void finish() {
        // finish must run only once per creation: a second call would unregister a receiver that
        // is no longer registered, which throws.
        super.finish();
        AppUtil.stopKeyTest();
        unregisterReceiver(receiver);
    }
}
