/*
 * Shows a one-button message dialog. Its title, description and button text all come from the
 * starting intent's extras, and pressing the button finishes the activity.
 */
package com.game.motionelf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.game.motionelf.R;

/** A message dialog: extras title, desc and cancel (the button's text); the button closes it. */
public class Activity_MyDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the title, desc and btn_cancel views, or the setText calls below
        // throw a NullPointerException.
        setContentView(R.layout.activity_my_dialog);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.desc)).setText(getIntent().getStringExtra("desc"));
        TextView button = (TextView) findViewById(R.id.btn_cancel);
        // A missing extra gives null, which a TextView shows as empty text.
        button.setText(getIntent().getStringExtra("cancel"));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
