/*
 * Runs main panel actions. Every message first closes the owner's popup and menu. The code then
 * picks an action: showing the main panel or page 1, sending a service message, or resetting state
 * and relaunching the current package's app.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import com.tormeren.common.AppUtil;

class FloatingMainActionHandler extends Handler {
    final FloatingWindow owner;

    FloatingMainActionHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.closePopup();
        this.owner.closeMenu();
        if (message.what == 0) {
            this.owner.showMainPanel();
        } else if (message.what == 11) {
            this.owner.showPage(1);
        } else if (message.what == 12) {
        } else {
            if (message.what == 2) {
                AppUtil.resetState();
                AppUtil.launchApp(this.owner.getApplicationContext(), FloatingState.currentPackage, false);
            } else if (message.what == 3) {
                this.owner.serviceHandler.sendEmptyMessage(800);
            } else if (message.what == 4) {
                AppUtil.resetState();
                AppUtil.launchApp(this.owner.getApplicationContext(), FloatingState.currentPackage, false);
                // The app is relaunched first; then code 100 goes to the owner's handleAction with
                // no payload.
                this.owner.handleAction(100, null);
            } else if (message.what == 21) {
                AppUtil.resetState();
                AppUtil.launchApp(this.owner.getApplicationContext(), FloatingState.currentPackage, false);
                this.owner.openUrl("http://www.vendor.example/a/u.php?u=1509524343&hidden=1");
            }
        }
    }
}
