package com.game.motionelf;

/** Drawable resource ids by name (the editor's drag listener names them so). */
public final class Drawables {
    public static final int x9_minus = R.drawable.x9_minus;
    public static final int x9_plus = R.drawable.x9_plus;
    public static final int x9_recycle = R.drawable.x9_recycle;
    public static final int x9_recycle_active = R.drawable.x9_recycle_active;
}
