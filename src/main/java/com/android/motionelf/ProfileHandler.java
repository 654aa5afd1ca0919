package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

import com.tormeren.config.CfgEntity;

/** The game's profile: 0 applies it (obj) and starts the game mode; anything else stops it. */
class ProfileHandler extends Handler {
    final FloatingWindow owner;

    ProfileHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.owner.helper.start((CfgEntity) message.obj);
            this.owner.setGameRunning(true);
        } else {
            this.owner.setGameRunning(false);
        }
    }
}
