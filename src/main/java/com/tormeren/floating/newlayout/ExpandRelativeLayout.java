package com.tormeren.floating.newlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.game.motionelf.R;
import com.tormeren.floating.layout.TVRelativeLayout;

/**
 * One setting page of the key and joystick dialogs: the display units of its two bars, the lock
 * that ties the bars together, and the values of its two checkboxes (value_3, value_4).
 */
public class ExpandRelativeLayout extends TVRelativeLayout {
    private boolean locking = false;
    private float unit_1 = 1.0f;
    private float unit_2 = 1.0f;
    private int value_3 = 0;
    private int value_4 = 0;

    public ExpandRelativeLayout(Context context) {
        super(context);
    }

    public ExpandRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getLocking() {
        return locking;
    }

    public void setLocking(boolean locking) {
        this.locking = locking;
    }

    public float getUnit_1() {
        return unit_1;
    }

    public void setUnit_1(float unit) {
        unit_1 = unit;
    }

    public float getUnit_2() {
        return unit_2;
    }

    public void setUnit_2(float unit) {
        unit_2 = unit;
    }

    /** The first bar's value: its progress + 1. */
    public int getValue_1() {
        return ((SeekBar) findViewById(R.id.seekbar_1)).getProgress() + 1;
    }

    /** The second bar's value: its progress + 1. */
    public int getValue_2() {
        return ((SeekBar) findViewById(R.id.seekbar_2)).getProgress() + 1;
    }

    public int getValue_3() {
        return value_3;
    }

    public void setValue_3(int value) {
        value_3 = value;
    }

    public int getValue_4() {
        return value_4;
    }

    public void setValue_4(int value) {
        value_4 = value;
    }
}
