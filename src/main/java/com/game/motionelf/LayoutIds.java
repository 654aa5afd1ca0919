/*
 * Exposes two joystick-setting layout resource ids as constants under the names the code uses.
 */
package com.game.motionelf;

/** Layout resource ids by name. */
public final class LayoutIds {
    public static final int layout_floatingsetting_tool_joystick = R.layout.layout_floatingsetting_tool_joystick;
    public static final int service_floating_setting_joystick = R.layout.service_floating_setting_joystick;
}
