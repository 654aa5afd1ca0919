package com.tormeren.model;

/** The key bound to a joystick: the key code and its Android key value. */
public class KeyBinding {
    public int keyCode;
    public int keyValue;
}
