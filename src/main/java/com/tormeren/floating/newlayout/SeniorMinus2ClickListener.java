/*
 * Lowers senior bar 2 by one step, clamped at 0, through the inherited onClick.
 */
package com.tormeren.floating.newlayout;

import android.widget.SeekBar;

/** The - button of senior bar 2. */
class SeniorMinus2ClickListener extends SeniorMinus1ClickListener {
    SeniorMinus2ClickListener(FloatingSettingsView owner, SeekBar bar) {
        super(owner, bar);
    }
}
