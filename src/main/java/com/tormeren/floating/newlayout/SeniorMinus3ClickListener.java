/*
 * Lowers senior bar 3 by one step, clamped at 0, through the inherited onClick.
 */
package com.tormeren.floating.newlayout;

import android.widget.SeekBar;

/** The - button of senior bar 3. */
class SeniorMinus3ClickListener extends SeniorMinus1ClickListener {
    SeniorMinus3ClickListener(FloatingSettingsView owner, SeekBar bar) {
        super(owner, bar);
    }
}
