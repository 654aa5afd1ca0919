package com.game.motionelf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.motionelf.FloatingWindow;
import com.tormeren.android.activity.Activity_Home;

/** The launcher: starts the key-mapping service, opens the home screen and finishes. */
public class ActivityStart extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, FloatingWindow.class));
        startActivity(new Intent(this, Activity_Home.class));
        finish();
    }
}
