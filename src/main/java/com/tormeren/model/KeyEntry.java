package com.tormeren.model;

/**
 * One mapped key of a profile: where it touches the screen (x, y as fractions of the screen) and
 * how (type and its parameters, as MacroDialog writes them). -1 means a parameter is unset.
 */
public class KeyEntry {
    public int keyCode;
    public String label = "";
    public float x;
    public float y;
    public int type = 1;
    public int clickType = 0;
    /** 1 when the key's icon is shown on the overlay. */
    public int display = 1;
    public int clickRate = -1;
    public int sensitivityX = -1;
    /** Swipe direction in degrees clockwise from up. */
    public int swipeAngle = -1;
    public int sensitivityY = -1;
    public int duration = -1;
    public int linkFlags = -1;
    public int swipeDistance = -1;
    public int radius = -1;
}
