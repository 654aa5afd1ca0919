/*
 * Stand-in for the root key-mapping driver, the socket to a root daemon that turns gamepad keys
 * into touches. It records what it is told in calls, keeps mSockHeartBeat moving while alive,
 * reports itself present (0, arg1 1) to its handler and hands on the key events it is given (1).
 */
package com.android.motionelf;

import android.content.Context;
import android.os.Handler;

import com.tormeren.config.CfgEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public int mSockHeartBeat = 0;
    /** What the driver was told, in order, e.g. "InsertEvent 0.5 0.25". */
    public final List<String> calls = new ArrayList<>();
    /** The profile the driver maps by; null when none. */
    public CfgEntity profile;
    final Handler handler;
    private boolean alive = true;

    private final Runnable heartBeat = new Runnable() {
        @Override
        public void run() {
            if (alive) {
                mSockHeartBeat++;
                handler.postDelayed(this, 500L);
            }
        }
    };

    public KeyMapping(Context context, Handler handler) {
        this.handler = handler;
        handler.obtainMessage(0, 1, 0).sendToTarget();
        handler.postDelayed(heartBeat, 500L);
    }

    /** The gamepad key event the daemon would report. */
    public void keyEvent(int eventType, int subType) {
        handler.obtainMessage(1, eventType, subType).sendToTarget();
    }

    public void InsertEvent(float x, float y) {
        calls.add("InsertEvent " + x + " " + y);
    }

    public void SocketWriteSetTSRotation(byte rotation) {
        calls.add("SocketWriteSetTSRotation " + rotation);
    }

    public void SocketWriteSetTSFlip(boolean flip) {
        calls.add("SocketWriteSetTSFlip " + flip);
    }

    public void setProfile(CfgEntity profile) {
        this.profile = profile;
        calls.add("setProfile " + (profile == null ? null : profile.name));
    }

    public void exit() {
        alive = false;
        handler.removeCallbacks(heartBeat);
        calls.add("exit");
    }
}
