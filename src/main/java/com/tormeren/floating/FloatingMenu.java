/*
 * Shows a vertical list of text rows in an overlay window. Tapping a row sends the handler an
 * empty message carrying the CODES entry at the same index as the row's LABELS entry. The window
 * is added once, in the constructor. show and hide only change visibility, resetPosition moves the
 * window back to FIRST_X/FIRST_Y, and destroy removes it.
 */
package com.tormeren.floating;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The floating menu: a small window over the game at the left edge; each row sends its code to
 * the service's main handler.
 */
public class FloatingMenu {
    /**
     * CODES and LABELS are paired by index. The loop runs over CODES and reads LABELS[i], so the
     * two arrays must keep the same length. For example, the row at index 4 shows "帮助" and sends
     * 21.
     */
    static final int[] CODES = {11, 2, 3, 4, 21, 12};
    static final String[] LABELS = {"按键设置", "重启游戏", "连招查询", "重启并设置按键", "帮助", "关闭菜单"};
    static final int FIRST_X = 0;
    static final int FIRST_Y = 100;
    final LinearLayout menuLayout;
    final WindowManager.LayoutParams params;
    private WindowManager windowManager;

    public FloatingMenu(Context context, final Handler handler) {
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundColor(Color.parseColor("#CC212121"));
        for (int i = 0; i < CODES.length; i++) {
            TextView row = new TextView(context);
            row.setText(LABELS[i]);
            row.setTextColor(Color.WHITE);
            row.setPadding(24, 16, 24, 16);
            // Copied into a final local so each listener keeps its own row's code.
            final int code = CODES[i];
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    handler.sendEmptyMessage(code);
                }
            });
            menuLayout.addView(row);
        }
        params = FloatingWindow.overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        // With LEFT|TOP gravity, x and y are offsets from the screen's top-left corner. (0, 100)
        // places the menu at the left edge, 100 pixels down.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = FIRST_X;
        params.y = FIRST_Y;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(menuLayout, params);
    }

    public void show() {
        menuLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // The window stays added to the window manager; only the view's visibility changes, so
        // show can bring it back without re-adding it.
        menuLayout.setVisibility(View.GONE);
    }

    public void resetPosition() {
        params.x = FIRST_X;
        params.y = FIRST_Y;
        // Moving the window needs updateViewLayout: changing params alone does not move an
        // attached view.
        windowManager.updateViewLayout(menuLayout, params);
    }

    public void destroy() {
        windowManager.removeView(menuLayout);
    }
}
