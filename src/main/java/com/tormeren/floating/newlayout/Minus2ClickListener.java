/*
 * Lowers bar 2 one step, not below 0, copying it to the other bar when locked.
 */
package com.tormeren.floating.newlayout;

import android.widget.SeekBar;

/** A joystick page's - button of bar 2. */
class Minus2ClickListener extends Minus1ClickListener {
    Minus2ClickListener(FloatingSettingsView owner, SeekBar bar, ExpandRelativeLayout layout, SeekBar other) {
        super(owner, bar, layout, other);
    }
}
