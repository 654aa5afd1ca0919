package com.tormeren.floating.newlayout;

import android.widget.SeekBar;

/** The - button of a senior bar: one step down to 0. */
class SeniorMinus1ClickListener extends SeniorPlus1ClickListener {
    SeniorMinus1ClickListener(FloatingSettingsView owner, SeekBar bar) {
        super(owner, bar);
    }

    @Override
    int step() {
        return -1;
    }
}
