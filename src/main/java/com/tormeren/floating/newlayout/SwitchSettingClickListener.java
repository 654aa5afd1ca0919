/*
 * Toggles a joystick page's senior panel between visible and gone, matching the switch image on
 * each click.
 */
package com.tormeren.floating.newlayout;

import android.view.View;
import android.widget.ImageView;

import com.game.motionelf.R;

/** The senior switch of a joystick page: shows or hides the senior settings. */
class SwitchSettingClickListener implements View.OnClickListener {
    final View seniorSetting;
    final ImageView switchImage;

    SwitchSettingClickListener(FloatingSettingsView owner, View seniorSetting, ImageView switchImage) {
        this.seniorSetting = seniorSetting;
        this.switchImage = switchImage;
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE also counts as closed, so a click from that state opens the panel.
        boolean open = seniorSetting.getVisibility() != View.VISIBLE;
        seniorSetting.setVisibility(open ? View.VISIBLE : View.GONE);
        // The icon follows the new state, on when the panel is shown.
        switchImage.setBackgroundResource(open ? R.drawable.floatingsetting_switch_on : R.drawable.floatingsetting_switch_off);
    }
}
