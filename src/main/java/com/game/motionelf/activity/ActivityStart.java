package com.game.motionelf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tormeren.android.activity.Activity_Home;

/** The launcher: opens the home screen and finishes. */
public class ActivityStart extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Activity_Home.class));
        finish();
    }
}
