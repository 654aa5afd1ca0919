/*
 * Handles owner state codes. Codes 0 and 4 both hide the progress view, clear isBusy and poke
 * mainHandler, with 4 sending 101 and also showing a toast. Code 1 stores arg1 as the selected
 * item before showing dialog 3; 2 opens the edit panel and 3 resets the layout.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import com.game.motionelf.StringRes;

class FloatingStateHandler extends Handler {
    final FloatingWindow owner;

    FloatingStateHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.owner.hideProgress();
            this.owner.mainHandler.sendEmptyMessage(0);
            this.owner.isBusy = false;
        } else if (message.what == 1) {
            FloatingState.selectedItem = message.arg1;
            this.owner.showDialog(3);
        } else if (message.what == 2) {
            this.owner.showEditPanel();
        } else if (message.what == 3) {
            this.owner.resetLayout();
        } else if (message.what == 4) {
            this.owner.hideProgress();
            this.owner.mainHandler.sendEmptyMessage(101);
            this.owner.isBusy = false;
            this.owner.showToast(this.owner.getString(StringRes.str_lib_text_5));
        }
    }
}
