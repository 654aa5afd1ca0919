package com.game.motionelf;

/** Drawable ids by name, for the code that names them through this class. */
public final class DrawableIds {
    public static final int notification_icon = R.drawable.notification_icon;
}
