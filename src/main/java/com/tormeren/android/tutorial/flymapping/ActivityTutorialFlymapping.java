package com.tormeren.android.tutorial.flymapping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.motionelf.FloatingWindow;
import com.game.motionelf.R;

/** How to turn key mapping on; its button starts it in the key-mapping service and returns to the home screen. */
public class ActivityTutorialFlymapping extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_flymapping);
        findViewById(R.id.start_mapping).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ActivityTutorialFlymapping.this, FloatingWindow.class);
                intent.putExtra("action", "startKeyMapping");
                startService(intent);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
