/*
 * Copies the result of a settings dialog into the panel's pendingView, the button last tapped in
 * the editor, or updates the panel itself. Message 101 carries either a KeyEntry for an ordinary
 * key or a Macro, 102 a JoystickEntry, and 103 a LayoutSetting with its index in arg1. Messages
 * 110 and 111 hide and show the panel. Every button result first calls clearState, so no field
 * from an earlier configuration survives, and ends by clearing the reset flag.
 */
package com.tormeren.floating.newlayout;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tormeren.model.JoystickEntry;
import com.tormeren.model.KeyEntry;
import com.tormeren.model.LayoutSetting;
import com.tormeren.model.Macro;

class MacroMessageHandler extends Handler {
    final KeySettingPanel owner;

    MacroMessageHandler(KeySettingPanel panel) {
        this.owner = panel;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 101:
                if (message.obj instanceof KeyEntry) {
                    KeyEntry keyEntry = (KeyEntry) message.obj;
                    this.owner.pendingView.clearState();
                    // Clearing the macro flag removes the green tint; the button turns red instead
                    // if its remove flag is set.
                    this.owner.pendingView.setMacro(false);
                    // Button fields receive differently named entry fields: sensitivityY goes to
                    // mIndex, linkFlags to repeatCount, swipeDistance to delay and radius to
                    // value. Keep this mapping in step when either side changes.
                    this.owner.pendingView.mode = keyEntry.type;
                    this.owner.pendingView.subMode = keyEntry.clickType;
                    this.owner.pendingView.enableFlag = keyEntry.display;
                    this.owner.pendingView.speed = keyEntry.clickRate;
                    this.owner.pendingView.sensitivity = keyEntry.sensitivityX;
                    this.owner.pendingView.direction = keyEntry.swipeAngle;
                    this.owner.pendingView.mIndex = keyEntry.sensitivityY;
                    this.owner.pendingView.duration = keyEntry.duration;
                    this.owner.pendingView.repeatCount = keyEntry.linkFlags;
                    this.owner.pendingView.delay = keyEntry.swipeDistance;
                    this.owner.pendingView.value = keyEntry.radius;
                    this.owner.pendingView.setReset(false);
                }
                if (message.obj instanceof Macro) {
                    Macro macro = (Macro) message.obj;
                    this.owner.pendingView.clearState();
                    // Marking the button as a macro tints it green.
                    this.owner.pendingView.setMacro(true);
                    this.owner.pendingView.mode = macro.triggerMode;
                    this.owner.pendingView.macroLoop = macro.stopKey;
                    this.owner.pendingView.macroName = macro.name;
                    this.owner.pendingView.extraValue = macro.stopKeyCode;
                    this.owner.pendingView.mMacroKeys.addAll(macro.steps);
                    // Place the button centred on the first macro step
                    this.owner.pendingView.setX(macro.steps.get(0).x * this.owner.screenWidth - this.owner.pendingView.getLayoutParams().width / 2);
                    // The steps list must not be empty. For example, step y 0.5 on a 1080 px
                    // screen with a 90 px tall button gives y 540 - 45 = 495.
                    this.owner.pendingView.setY(macro.steps.get(0).y * this.owner.screenHeight - this.owner.pendingView.getLayoutParams().height / 2);
                    this.owner.pendingView.setReset(false);
                    return;
                }
                return;
            case 102:
                // The joystick dialog is dismissed before the result is copied. The message object
                // must be a JoystickEntry, or the cast fails.
                this.owner.dismissJoystickDialog();
                JoystickEntry joystickEntry = (JoystickEntry) message.obj;
                this.owner.pendingView.clearState();
                this.owner.pendingView.setMacro(false);
                this.owner.pendingView.mode = joystickEntry.type;
                this.owner.pendingView.enableFlag = joystickEntry.enableFlag;
                this.owner.pendingView.speed = joystickEntry.horizontalSensitivity;
                this.owner.pendingView.sensitivity = joystickEntry.verticalSensitivity;
                this.owner.pendingView.value = joystickEntry.radius;
                this.owner.pendingView.deadZone = joystickEntry.delay;
                this.owner.pendingView.curve = joystickEntry.seniorProgress;
                this.owner.pendingView.linkBinding = joystickEntry.keyBinding;
                this.owner.pendingView.linkKeys.clear();
                this.owner.pendingView.linkKeys.addAll(joystickEntry.keyMappings);
                Log.e("tormeren", "pjs.r_link_keys:" + joystickEntry.keyMappings.size());
                this.owner.pendingView.setReset(false);
                return;
            case 103:
                this.owner.dismissPendingDialog();
                // A layout result changes only the profile's layoutSetting and layoutIndex, and no
                // button is touched.
                this.owner.profile.layoutSetting = (LayoutSetting) message.obj;
                this.owner.profile.layoutIndex = message.arg1;
                Log.e("tormeren", "message.arg1:" + message.arg1);
                return;
            case 110:
                this.owner.hide();
                return;
            case 111:
                this.owner.show();
                return;
            default:
                return;
        }
    }
}
