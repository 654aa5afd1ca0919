package com.tormeren.android.tutorial.connect;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.game.motionelf.R;

/** How to connect a gamepad through the system's Bluetooth settings; back finishes. */
public class Activity_Gamepad_Connect_1 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamepad_connect_1);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
