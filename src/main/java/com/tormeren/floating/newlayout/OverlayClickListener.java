/*
 * Forwards every click on the overlay to its tipHandler as an empty message with code 0.
 */
package com.tormeren.floating.newlayout;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
    final FloatOverlay owner;

    OverlayClickListener(FloatOverlay overlay) {
        this.owner = overlay;
    }

    @Override
    public void onClick(View view) {
        this.owner.tipHandler.sendEmptyMessage(0);
    }
}
