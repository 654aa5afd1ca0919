/*
 * On a what 0 message, checks whether the current package is authorized. If it is, the handler
 * shows dialog 2 when no combos are cached for the package, or dialog 4 when at least one is.
 */
package com.tormeren.floating;

import android.os.Handler;
import android.os.Message;

import com.tormeren.common.AppUtil;

import java.util.ArrayList;

class FloatingAuthHandler extends Handler {
    final FloatingWindow owner;

    FloatingAuthHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        String str = FloatingState.currentPackage;
        ArrayList list = ComboCache.getCombos(str);
        boolean e = AppUtil.isAuthorized(this.owner, str);
        switch (message.what) {
            case 0:
                if (!e) {
                    return;
                }
                // A null list counts the same as an empty one, so both lead to dialog 2.
                if (list == null || list.size() <= 0) {
                    this.owner.showDialog(2);
                    return;
                } else {
                    this.owner.showDialog(4);
                    return;
                }
            default:
                return;
        }
    }
}
