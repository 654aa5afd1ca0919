package com.tormeren.floating.newlayout;

import android.view.View;

/** A tap on the waiting overlay stops key capture. */
class WaitClickListener implements View.OnClickListener {
    final FloatingSettingsView owner;

    WaitClickListener(FloatingSettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.waitingForKey = false;
        owner.waitClickLayout.setVisibility(View.GONE);
    }
}
