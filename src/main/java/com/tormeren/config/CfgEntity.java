package com.tormeren.config;

import com.tormeren.model.JoystickEntry;
import com.tormeren.model.KeyEntry;
import com.tormeren.model.LayoutSetting;
import com.tormeren.model.Macro;

import java.util.ArrayList;
import java.util.List;

/** One profile of a game's config: its keys, joysticks and macros, and the layout option. */
public class CfgEntity {
    public String name = "";
    public List<KeyEntry> keys = new ArrayList<>();
    public List<JoystickEntry> joysticks = new ArrayList<>();
    public List<Macro> macros = new ArrayList<>();
    public LayoutSetting layoutSetting;
    public int layoutIndex;
}
