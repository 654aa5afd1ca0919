package com.android.motionelf;

/** Switches of the key-mapping service. */
public class Options {
    public static boolean enabled = false;
}
