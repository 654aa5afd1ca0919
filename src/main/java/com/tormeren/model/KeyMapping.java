package com.tormeren.model;

/** A key linked to a joystick, with its senior (advanced) value. */
public class KeyMapping {
    public int keyCode;
    public int keyValue;
    public int seniorValue;
}
