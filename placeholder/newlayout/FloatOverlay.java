package com.tormeren.floating.newlayout;

import android.content.Context;
import android.os.Handler;

/** PLACEHOLDER for the key overlay (branch issue4b): the API the floating service calls. */
public class FloatOverlay {
    public FloatOverlay(Context context, Handler handler) {
    }

    public void refresh() {
    }

    public void toggleVisibility() {
    }

    public void show() {
    }

    public void hide() {
    }

    public void destroy() {
    }
}
