/*
 * Reacts to the foreground package or mode changing. It records whether the package differs from
 * the last one seen and whether a positive mode code arrived. It then either applies x9 mode, or
 * updates and closes the floating view.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import com.tormeren.common.AppState;

class FloatingPackageChangeHandler extends Handler {
    final FloatingWindow owner;

    FloatingPackageChangeHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        // A repeat of the same package with a negative code is ignored; a zero code still passes.
        if (FloatingState.currentPackage.equals(this.owner.lastPackage) && message.what < 0) {
            return;
        }
        if (!FloatingState.currentPackage.equals(this.owner.lastPackage)) {
            this.owner.packageChanged = true;
        }
        if (message.what > 0) {
            this.owner.modeChanged = true;
        }
        this.owner.lastPackage = FloatingState.currentPackage;
        if (AppState.x9Mode == 1) {
            if (message.what == 5) {
                FloatingState.reset();
            }
            this.owner.applyX9Mode(message.what, this.owner.lastPackage);
            return;
        }
        this.owner.updateFloating(false, this.owner.lastPackage, message.what);
        this.owner.closeFloating();
    }
}
