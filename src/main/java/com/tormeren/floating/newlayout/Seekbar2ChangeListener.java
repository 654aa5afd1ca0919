package com.tormeren.floating.newlayout;

import android.widget.SeekBar;
import android.widget.TextView;

/** Bar 2 of a joystick page, in its own unit. */
class Seekbar2ChangeListener extends Seekbar1ChangeListener {
    Seekbar2ChangeListener(FloatingSettingsView owner, ExpandRelativeLayout layout, TextView valueView, int page, SeekBar other) {
        super(owner, layout, valueView, page, other);
    }

    @Override
    float unit() {
        return layout.getUnit_2();
    }
}
