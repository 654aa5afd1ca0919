package com.game.motionelf;

/** The string resources the floating service names. */
public final class StringRes {
    public static final int str_lib_text_3 = R.string.str_lib_text_3;
    public static final int str_lib_text_5 = R.string.str_lib_text_5;
}
