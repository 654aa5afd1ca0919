package com.game.motionelf;

/** Colour resource ids by name. */
public final class Colors {
    public static final int lib_color_11 = R.color.lib_color_11;
}
