package com.tormeren.model;

import java.io.Serializable;

/** One touch of a macro, at x, y (screen fractions); loop 1 on the last step repeats the macro. */
public class MacroStep implements Serializable {
    public float x;
    public float y;
    public int loop;
}
