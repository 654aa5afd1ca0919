/*
 * Displays senior bar 3 as progress plus one and also stores its raw progress on the owner.
 */
package com.tormeren.floating.newlayout;

import android.widget.SeekBar;
import android.widget.TextView;

/** Senior bar 3, whose progress is the joystick's seniorProgress. */
class SeniorSeekbar3ChangeListener extends SeniorSeekbar1ChangeListener {
    SeniorSeekbar3ChangeListener(FloatingSettingsView owner, TextView valueView) {
        super(owner, valueView);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Stored without the +1 offset, so a shown 4 means seniorProgress 3.
        owner.seniorProgress = progress;
    }
}
