package com.game.motionelf.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/** A key of the key test screen, shown pressed or not pressed. */
public class SuperButton extends Button {
    public static final int COLOR_PRESSED = Color.parseColor("#FF8000");
    public static final int COLOR_RELEASED = Color.parseColor("#555555");
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTouch(false);
    }

    public void setTouch(boolean touch) {
        setBackgroundColor(touch ? COLOR_PRESSED : COLOR_RELEASED);
    }
}
