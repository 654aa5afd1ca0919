package com.tormeren.floating.layout;

/**
 * Scale of the screen against the 1280 pixel wide design, and the display density; set once by
 * ApplicationApp.
 */
public class LayoutScale {
    public static float scale = 1.0f;
    public static float density = 1.0f;
}
