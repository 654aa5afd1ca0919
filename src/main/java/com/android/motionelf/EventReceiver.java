/*
 * Dispatches the broadcast events by their action extra. Package changes go through
 * packageHandler, the key test actions set the testing flag and its mapping, and setting and
 * apply_cfg pause or reapply a profile. force_uart goes to modeHandler, and exit ends the remote
 * side. Unknown actions are ignored.
 */
package com.android.motionelf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormeren.common.AppState;

/** The events of the screens and the floating service ("tormeren_floating_service_event"), by action. */
class EventReceiver extends BroadcastReceiver {
    final FloatingWindow owner;

    EventReceiver(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        // An intent without an action extra is dropped, since every branch compares on it.
        if (action == null) {
            return;
        }
        if (action.equals("package")) {
            // The top extra becomes arg1, 1 or 0, as PackageHandler reads it; a missing extra
            // counts as not on top.
            this.owner.packageHandler.obtainMessage(0, intent.getBooleanExtra("top", false) ? 1 : 0, 0,
                    intent.getStringExtra("pkg")).sendToTarget();
        } else if (action.equals("start_key_test")) {
            this.owner.testing = true;
            this.owner.setTestingEnabled(true);
        } else if (action.equals("stop_key_test")) {
            this.owner.testing = false;
            this.owner.setTestingEnabled(false);
        } else if (action.equals("setting")) {
            // A setting window pauses the mapping; when the last one closes, the game's profile is
            // applied again.
            if (intent.getIntExtra("state", 0) == 1) {
                this.owner.setGameRunning(false);
            } else {
                this.owner.requestPackageInfo(AppState.currentPackage, false);
            }
        } else if (action.equals("apply_cfg")) {
            // Reloads the profile of the package named in the intent, which need not be the
            // current one.
            this.owner.requestPackageInfo(intent.getStringExtra("pkg"), false);
        } else if (action.equals("force_uart")) {
            // The mode extra is used as the message code, so a missing extra gives 0 and clears
            // the mode.
            this.owner.modeHandler.sendEmptyMessage(intent.getIntExtra("mode", 0));
        } else if (action.equals("exit")) {
            this.owner.exitRemote();
        }
    }
}
