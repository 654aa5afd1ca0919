/*
 * Shows a senior bar's value as its progress plus one, so a bar at 0 reads 1; the tracking
 * callbacks do nothing.
 */
package com.tormeren.floating.newlayout;

import android.widget.SeekBar;
import android.widget.TextView;

/** A senior bar: shows progress + 1, the value saveConfig reads back for its key slot. */
class SeniorSeekbar1ChangeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Kept for subclasses: senior bar 3 writes its raw progress into this owner's seniorProgress.
     */
    final FloatingSettingsView owner;
    final TextView valueView;

    SeniorSeekbar1ChangeListener(FloatingSettingsView owner, TextView valueView) {
        this.owner = owner;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueView.setText(String.valueOf(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
