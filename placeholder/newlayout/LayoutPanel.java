package com.tormeren.floating.newlayout;

import android.content.Context;
import android.os.Handler;

/** PLACEHOLDER for the layout panel (branch issue4b): the API the floating service calls. */
public class LayoutPanel {
    public LayoutPanel(Context context, Handler handler) {
    }

    public void dismiss() {
    }
}
