package com.game.motionelf;

/** String resource ids by name. */
public final class StringIds {
    public static final int str_lib_text_221 = R.string.str_lib_text_221;
    public static final int str_lib_text_222 = R.string.str_lib_text_222;
}
