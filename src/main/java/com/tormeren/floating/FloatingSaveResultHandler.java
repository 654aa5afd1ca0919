/*
 * Handles the outcome of a save. Codes 0 and 1 show a success toast, close the save view and send
 * 101 to mainHandler, and 404 does the same without a toast. Code 3 builds a new LayoutPanel
 * before closing the view.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import com.tormeren.common.AppUtil;
import com.tormeren.floating.newlayout.LayoutPanel;

class FloatingSaveResultHandler extends Handler {
    final FloatingWindow owner;

    FloatingSaveResultHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                AppUtil.toast("另存并应用成功");
                owner.closeSaveView();
                owner.mainHandler.sendEmptyMessage(101);
                return;
            case 1:
                AppUtil.toast("替换并应用成功");
                owner.closeSaveView();
                owner.mainHandler.sendEmptyMessage(101);
                return;
            case 3:
                // The panel is built from the static FloatingWindow.instance rather than owner,
                // and this branch sends no 101.
                owner.layoutPanel = new LayoutPanel(FloatingWindow.instance, owner.layoutCallback);
                owner.closeSaveView();
                return;
            case 404:
                owner.closeSaveView();
                owner.mainHandler.sendEmptyMessage(101);
                return;
            default:
                return;
        }
    }
}
