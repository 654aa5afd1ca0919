package com.tormeren.model;

/** The layout option a profile was mapped with (PendingDialog's answer); it holds no values yet. */
public class LayoutSetting {
}
