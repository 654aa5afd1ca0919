package com.tormeren.floating.newlayout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.game.motionelf.R;
import com.tormeren.model.KeyIcons;
import com.tormeren.model.Macro;
import com.tormeren.model.MacroStep;

/**
 * The macro screen MacroDialog opens (extras "macro", a Macro, and "key_id", the key being set):
 * shows the key and the macro's steps, each a touch at its place on the screen; back finishes.
 */
public class ShortCutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        Macro macro = (Macro) getIntent().getSerializableExtra("macro");
        ((TextView) findViewById(R.id.tv_title)).setText(KeyIcons.getName(getIntent().getIntExtra("key_id", 0)) + " 宏定义");
        StringBuilder steps = new StringBuilder();
        if (macro != null) {
            for (int i = 0; i < macro.steps.size(); i++) {
                MacroStep step = macro.steps.get(i);
                steps.append(String.format("%d. (%.2f, %.2f)%s\n", i + 1, step.x, step.y, step.loop == 1 ? " 循环" : ""));
            }
        }
        ((TextView) findViewById(R.id.tv_desc)).setText(steps.length() > 0 ? steps.toString() : "还没有步骤");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
