package com.tormeren.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One mapped stick of a profile: its place (screen fractions), its mode (type) and the values
 * FloatingSettingsView edits. -1 means a value is unset.
 */
public class JoystickEntry {
    public int keyCode;
    public String label = "";
    public float x;
    public float y;
    public int type = 1;
    public int enableFlag = 1;
    public int horizontalSensitivity = -1;
    public int verticalSensitivity = -1;
    public int radius = -1;
    public int delay = -1;
    public int seniorProgress = -1;
    public KeyBinding keyBinding;
    public List<KeyMapping> keyMappings = new ArrayList<>();
}
