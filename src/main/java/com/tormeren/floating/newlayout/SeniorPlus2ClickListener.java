/*
 * Raises senior bar 2 by one step, clamped at its max, through the inherited onClick.
 */
package com.tormeren.floating.newlayout;

import android.widget.SeekBar;

/** The + button of senior bar 2. */
class SeniorPlus2ClickListener extends SeniorPlus1ClickListener {
    SeniorPlus2ClickListener(FloatingSettingsView owner, SeekBar bar) {
        super(owner, bar);
    }
}
