/*
 * Gives five string resource ids constant names, read from R when the class loads, so that callers
 * can use these names.
 */
package com.game.motionelf;

/** String resource ids by name. */
public final class StringIds {
    public static final int str_button_yes = R.string.str_button_yes;
    public static final int str_comminitfailed_err_desc = R.string.str_comminitfailed_err_desc;
    public static final int str_comminitfailed_err_title = R.string.str_comminitfailed_err_title;
    public static final int str_lib_text_221 = R.string.str_lib_text_221;
    public static final int str_lib_text_222 = R.string.str_lib_text_222;
}
