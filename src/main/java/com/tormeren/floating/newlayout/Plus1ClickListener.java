package com.tormeren.floating.newlayout;

import android.view.View;
import android.widget.SeekBar;

/** A joystick page's + button of bar 1: one step up to the bar's max; a locked page moves the other bar too. */
class Plus1ClickListener implements View.OnClickListener {
    final SeekBar bar;
    final ExpandRelativeLayout layout;
    final SeekBar other;

    Plus1ClickListener(FloatingSettingsView owner, SeekBar bar, ExpandRelativeLayout layout, SeekBar other) {
        this.bar = bar;
        this.layout = layout;
        this.other = other;
    }

    /** The step: +1 here, -1 for the minus buttons. */
    int step() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        int progress = Math.max(0, Math.min(bar.getMax(), bar.getProgress() + step()));
        bar.setProgress(progress);
        if (layout.getLocking()) {
            other.setProgress(progress);
        }
    }
}
