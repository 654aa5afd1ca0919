/*
 * Ends the owner's BLE view. On what 1 it confirms the setting and opens either the BLE guide or
 * the general guide, depending on the current package; for any code it then closes the view.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import com.tormeren.common.AppUtil;

class FloatingBleHandler extends Handler {
    final FloatingWindow owner;

    FloatingBleHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.owner.confirmBleSetting();
            if (AppUtil.isBleGame(FloatingState.currentPackage)) {
                AppUtil.openBleGuide(this.owner, 1);
            } else {
                AppUtil.openGuide(this.owner, 1);
            }
        }
        this.owner.closeBleView();
    }
}
