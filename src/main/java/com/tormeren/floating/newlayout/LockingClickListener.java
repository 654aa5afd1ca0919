/*
 * Flips the lock flag that the page layout stores and swaps the lock icon to match. Locking also
 * copies bar 1's progress into bar 2 once; unlocking leaves both bars where they are.
 */
package com.tormeren.floating.newlayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.game.motionelf.R;

/** The lock of a joystick page: ties the two bars together (bar 2 takes bar 1's value) or frees them. */
class LockingClickListener implements View.OnClickListener {
    final ExpandRelativeLayout layout;
    final ImageView icon;
    final SeekBar bar2;
    final SeekBar bar1;

    LockingClickListener(FloatingSettingsView owner, ExpandRelativeLayout layout, ImageView icon, SeekBar bar2, SeekBar bar1) {
        this.layout = layout;
        this.icon = icon;
        this.bar2 = bar2;
        this.bar1 = bar1;
    }

    @Override
    public void onClick(View view) {
        if (layout.getLocking()) {
            layout.setLocking(false);
            icon.setBackgroundResource(R.drawable.floatingsetting_notlocking);
        } else {
            layout.setLocking(true);
            icon.setBackgroundResource(R.drawable.floatingsetting_locking);
            // Example: bar 1 at progress 4 moves bar 2 to 4, so getValue_1 and getValue_2 both
            // read 5.
            bar2.setProgress(bar1.getProgress());
        }
    }
}
