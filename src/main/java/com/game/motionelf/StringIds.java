package com.game.motionelf;

/** String ids by name, for the code that names them through this class. */
public final class StringIds {
    public static final int str_button_yes = R.string.str_button_yes;
    public static final int str_comminitfailed_err_desc = R.string.str_comminitfailed_err_desc;
    public static final int str_comminitfailed_err_title = R.string.str_comminitfailed_err_title;
}
