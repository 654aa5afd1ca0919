package com.tormeren.floating.newlayout;

import android.content.Context;
import android.os.Handler;

/** PLACEHOLDER for the key-mapping editor (branch issue4b): the API the floating service calls. */
public class KeySettingPanel {
    public KeySettingPanel(Context context, Handler handler) {
    }

    public void show() {
    }

    public void hide() {
    }

    public void destroy() {
    }

    public void selectPage(int page) {
    }
}
