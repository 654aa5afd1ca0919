package com.tormeren.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A key that plays a list of touches (steps). triggerMode: 0 on press, 1 on release, 2 loop while
 * held. stopKey is the key code that ends the macro, 255 for none.
 */
public class Macro implements Serializable {
    public int keyCode;
    public String label = "";
    public int triggerMode;
    public int stopKey = 255;
    /** The stop key's Android key value. */
    public int stopKeyCode;
    public String name = "";
    public List<MacroStep> steps = new ArrayList<>();
}
