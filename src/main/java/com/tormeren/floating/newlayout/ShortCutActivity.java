package com.tormeren.floating.newlayout;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.motionelf.R;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.FloatingWindow;
import com.tormeren.model.KeyIcons;
import com.tormeren.model.Macro;
import com.tormeren.model.MacroStep;

/**
 * The macro screen MacroDialog opens (extras "macro", a Macro or none, and "key_id", the key being
 * set). The key-mapping editor steps aside while it is open. A touch adds a step at that place, up
 * to the key dialog's ten step slots; 完成 hands the macro back to the key dialog, 返回 shows it unchanged.
 */
public class ShortCutActivity extends Activity {
    private Macro macro;
    private ViewGroup stepViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        FloatingWindow.instance.keyView.dialogHandler.sendEmptyMessage(110);
        macro = (Macro) getIntent().getSerializableExtra("macro");
        if (macro == null) {
            macro = new Macro();
            macro.keyCode = getIntent().getIntExtra("key_id", 0);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(KeyIcons.getName(macro.keyCode) + " 宏定义：点击屏幕添加步骤");
        stepViews = (ViewGroup) findViewById(R.id.layout_steps);
        for (int i = 0; i < macro.steps.size(); i++) {
            showStep(i);
        }
        stepViews.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && macro.steps.size() < 10) {
                    MacroStep step = new MacroStep();
                    step.x = event.getRawX() / FloatingState.screenWidth;
                    step.y = event.getRawY() / FloatingState.screenHeight;
                    macro.steps.add(step);
                    showStep(macro.steps.size() - 1);
                }
                return true;
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                macro.steps.clear();
                stepViews.removeAllViews();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                returnToEditor(macro);
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        returnToEditor(null);
    }

    /** Shows the key dialog again, with the macro when one is handed back, and the editor under it. */
    private void returnToEditor(Macro done) {
        KeySettingPanel editor = FloatingWindow.instance.keyView;
        if (done != null) {
            editor.macroPanel.showMacroDialog(done, false);
        }
        editor.macroPanel.show();
        editor.dialogHandler.sendEmptyMessage(111);
        finish();
    }

    /** A numbered mark at the step's place. */
    private void showStep(int index) {
        TextView mark = (TextView) getLayoutInflater().inflate(R.layout.item_macro_step, stepViews, false);
        mark.setText(String.valueOf(index + 1));
        mark.setX(macro.steps.get(index).x * FloatingState.screenWidth - mark.getLayoutParams().width / 2);
        mark.setY(macro.steps.get(index).y * FloatingState.screenHeight - mark.getLayoutParams().height / 2);
        stepViews.addView(mark);
    }
}
