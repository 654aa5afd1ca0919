package com.tormeren.floating.newlayout;

import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Bar 1 of a joystick page: shows (progress + 1) times the bar's unit, a whole number for unit 1,
 * else with two decimals; a locked page moves the other bar along.
 */
class Seekbar1ChangeListener implements SeekBar.OnSeekBarChangeListener {
    final ExpandRelativeLayout layout;
    final TextView valueView;
    final SeekBar other;

    Seekbar1ChangeListener(FloatingSettingsView owner, ExpandRelativeLayout layout, TextView valueView, int page, SeekBar other) {
        this.layout = layout;
        this.valueView = valueView;
        this.other = other;
    }

    float unit() {
        return layout.getUnit_1();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (unit() == 1.0F) {
            valueView.setText(String.valueOf(progress + 1));
        } else {
            valueView.setText(new DecimalFormat("##0.00").format((progress + 1) * unit()));
        }
        if (layout.getLocking()) {
            other.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
