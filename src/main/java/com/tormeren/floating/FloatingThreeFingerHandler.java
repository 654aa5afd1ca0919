/*
 * Closes out the owner's three-finger view. On what 1 it reports a stat and starts, in a new task,
 * an activity chosen from the app's project ID metadata. For every code it then closes the view.
 */
package com.tormeren.floating;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppUtil;
import com.tormeren.common.StatsReporter;

class FloatingThreeFingerHandler extends Handler {
    final FloatingWindow owner;

    FloatingThreeFingerHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // The stat is sent before the activity starts, so it is reported even if the start
            // fails.
            StatsReporter.report(112, "三指截屏完成");
            Intent intent = new Intent();
            // The target activity depends on the TormerenAndroidProjectID meta value. Any other
            // value leaves the intent without a component.
            if (AppUtil.getMetaData(owner.getApplicationContext(), "TormerenAndroidProjectID").equals("0")) {
                intent.setComponent(new ComponentName(AppContext.context.getPackageName(), "com.game.motionelf.activity.manager.ActivityThreeFinger"));
            } else if (AppUtil.getMetaData(owner.getApplicationContext(), "TormerenAndroidProjectID").equals("1")) {
                intent.setComponent(new ComponentName(AppContext.context.getPackageName(), "com.game.motionelf.fragment.Activity_Home"));
            }
            // A failed start, such as one where no activity matches, is only logged, so the view
            // still closes.
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.owner.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.owner.closeThreeFingerView();
    }
}
