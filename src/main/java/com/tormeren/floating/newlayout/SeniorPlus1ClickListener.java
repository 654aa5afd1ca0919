package com.tormeren.floating.newlayout;

import android.view.View;
import android.widget.SeekBar;

/** The + button of a senior bar: one step up to the bar's max. */
class SeniorPlus1ClickListener implements View.OnClickListener {
    final SeekBar bar;

    SeniorPlus1ClickListener(FloatingSettingsView owner, SeekBar bar) {
        this.bar = bar;
    }

    /** The step: +1 here, -1 for the minus buttons. */
    int step() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        bar.setProgress(Math.max(0, Math.min(bar.getMax(), bar.getProgress() + step())));
    }
}
