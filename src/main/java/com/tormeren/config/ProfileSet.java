package com.tormeren.config;

import java.util.ArrayList;
import java.util.List;

/** What a config file holds: a game's profiles for the gamepad and for mouse and keyboard. */
public class ProfileSet {
    public List<CfgEntity> padProfiles = new ArrayList<>();
    public List<CfgEntity> mouseProfiles = new ArrayList<>();
    public int deviceMode;
}
