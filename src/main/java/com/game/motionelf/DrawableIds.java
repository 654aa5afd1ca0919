package com.game.motionelf;

/** Drawable resource ids by name, as the code names them. */
public final class DrawableIds {
    public static final int floatingsetting_locking = R.drawable.floatingsetting_locking;
    public static final int floatingsetting_notlocking = R.drawable.floatingsetting_notlocking;
    public static final int notification_icon = R.drawable.notification_icon;
}
