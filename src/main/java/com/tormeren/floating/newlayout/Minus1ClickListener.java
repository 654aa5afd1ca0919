package com.tormeren.floating.newlayout;

import android.widget.SeekBar;

/** A joystick page's - button of bar 1: one step down to 0; a locked page moves the other bar too. */
class Minus1ClickListener extends Plus1ClickListener {
    Minus1ClickListener(FloatingSettingsView owner, SeekBar bar, ExpandRelativeLayout layout, SeekBar other) {
        super(owner, bar, layout, other);
    }

    @Override
    int step() {
        return -1;
    }
}
