/*
 * Displays senior bar 2 as progress plus one, exactly as the base listener does.
 */
package com.tormeren.floating.newlayout;

import android.widget.TextView;

/** Senior bar 2. */
class SeniorSeekbar2ChangeListener extends SeniorSeekbar1ChangeListener {
    SeniorSeekbar2ChangeListener(FloatingSettingsView owner, TextView valueView) {
        super(owner, valueView);
    }
}
