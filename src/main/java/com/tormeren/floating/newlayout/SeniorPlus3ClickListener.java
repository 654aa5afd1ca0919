/*
 * Raises senior bar 3 by one step, clamped at its max, through the inherited onClick.
 */
package com.tormeren.floating.newlayout;

import android.widget.SeekBar;

/** The + button of senior bar 3. */
class SeniorPlus3ClickListener extends SeniorPlus1ClickListener {
    SeniorPlus3ClickListener(FloatingSettingsView owner, SeekBar bar) {
        super(owner, bar);
    }
}
