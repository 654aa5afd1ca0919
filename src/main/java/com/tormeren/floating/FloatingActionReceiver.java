/*
 * Reacts to broadcasts by reading the string extra "action" and routing it to the owning
 * FloatingWindow. Depending on the action, it sets the tutorial step, package or mode state,
 * forwards an empty message to the owner's serviceHandler or mainHandler, or calls an owner method
 * to close views or launch screens. An action that matches no branch does nothing.
 */
package com.tormeren.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;

class FloatingActionReceiver extends BroadcastReceiver {
    final FloatingWindow owner;

    FloatingActionReceiver(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        // A missing or empty action is ignored up front, so the equals calls below never run on
        // null.
        if (action == null || action.equals("")) {
            return;
        }
        if (action.equals("tutorial_sgame_start")) {
            // Step 1 is stored when the intent has no int extra.
            this.owner.tutorialStep = intent.getIntExtra("extra", 1);
        } else if (action.equals("add_game_event")) {
            this.owner.serviceHandler.sendEmptyMessage(200);
        } else if (action.equals("close_floating")) {
            this.owner.closeFloating();
        } else if (action.equals("launch_force")) {
            String extra = intent.getStringExtra("extra");
            if (extra != null) {
                if (extra.equals("bletip")) {
                    this.owner.launchBleTip();
                } else if (extra.equals("24g")) {
                    this.owner.launchWireless();
                }
            }
        } else if (action.equals("update_floating")) {
            this.owner.pid = intent.getStringExtra("pid");
            FloatingState.currentPackage = intent.getStringExtra("pkg");
            AppState.x9Mode = intent.getIntExtra("x9", -1);
            this.owner.mainHandler.sendEmptyMessage(0);
        } else if (action.equals("all")) {
            AppContext.updateFromIntent(intent);
            // mainHandler is poked only when connectState is zero or less after the intent has
            // been applied.
            if (AppState.connectState <= 0) {
                this.owner.mainHandler.sendEmptyMessage(0);
            }
        } else if (action.equals("check_floating_authority")) {
            FloatingState.currentPackage = intent.getStringExtra("pkg");
        } else if (action.equals("floating_tutorial_close")) {
            this.owner.closeTutorial();
        }
    }
}
