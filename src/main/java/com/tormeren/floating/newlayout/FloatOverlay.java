package com.tormeren.floating.newlayout;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.layout.LayoutScale;
import com.tormeren.floating.layout.TVRelativeLayout;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.config.ProfileSet;
import com.tormeren.model.KeyEntry;
import com.tormeren.model.KeyIcons;

import java.util.ArrayList;

/**
 * System-level window that shows the enabled keys of the current config on top of other apps.
 */
public class FloatOverlay {
    private Context context;
    private TVRelativeLayout overlay;
    Handler tipHandler;
    private WindowManager windowManager;

    public FloatOverlay(Context context, Handler handler) {
        this.context = context;
        this.tipHandler = handler;
        createOverlay();
        refresh();
    }

    private void createOverlay() {
        this.overlay = new TVRelativeLayout(this.context);
        // Fully transparent, so only the key icons are visible.
        this.overlay.setBackgroundColor(Color.parseColor("#00000000"));
        this.overlay.setOnClickListener(new OverlayClickListener(this));
        this.windowManager = (WindowManager) this.context.getSystemService("window");
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Types 2006/2005 are TYPE_SYSTEM_OVERLAY/TYPE_TOAST. Flags are OR-ed onto the defaults.
        // In the second branch FLAG_NOT_TOUCHABLE (16) means the overlay's click listener gets no
        // touches.
        if (Build.MANUFACTURER.toLowerCase().contains("xiaomi") || Build.VERSION.SDK_INT < 19 || Build.VERSION.SDK_INT >= 25) {
            layoutParams.type = 2006;
            layoutParams.flags = 8 | layoutParams.flags;
            layoutParams.flags |= 32;
        } else {
            layoutParams.type = 2005;
            layoutParams.flags |= 8;
            layoutParams.flags |= 16;
            layoutParams.flags |= 1024;
            layoutParams.flags |= 256;
        }
        // Centred (17), MATCH_PARENT in both directions, PixelFormat.TRANSLUCENT (-2).
        layoutParams.gravity = 17;
        layoutParams.width = -1;
        layoutParams.height = -1;
        layoutParams.format = -2;
        this.windowManager.addView(this.overlay, layoutParams);
    }

    public void refresh() {
        // Rebuilds from scratch each time. A missing config leaves the overlay empty.
        this.overlay.removeAllViews();
        ProfileSet config = CfgFileManager.loadProfileSet(FloatingState.configName);
        if (config != null) {
            ArrayList<KeyEntry> arrayList = new ArrayList<>();
            // inputMode 0 reads the first gamepad set, anything else the first keyboard set.
            if (AppState.inputMode == 0) {
                arrayList.addAll(((CfgEntity) config.padProfiles.get(0)).keys);
            } else {
                arrayList.addAll(((CfgEntity) config.mouseProfiles.get(0)).keys);
            }
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (arrayList.get(i2).display != 0) {
                    FloatButton button = new FloatButton(this.context);
                    // Positions are stored as screen fractions. For example 0.5 on a 1920px width
                    // gives x = 960.
                    button.setX(((float) arrayList.get(i2).x) * FloatingState.screenWidth);
                    button.setY(((float) arrayList.get(i2).y) * FloatingState.screenHeight);
                    button.setBackgroundResource(KeyIcons.getIcon(arrayList.get(i2).keyCode));
                    // Must follow setBackgroundResource: setTag only changes alpha once a
                    // background exists.
                    button.setTag(200);
                    // 45dp square, 90px at density 2.
                    button.setLayoutParams(new RelativeLayout.LayoutParams((int) (45.0f * LayoutScale.density), (int) (45.0f * LayoutScale.density)));
                    int i3 = arrayList.get(i2).keyCode;
                    // Devices other than "apex" skip these key codes; "wee" skips a few more
                    if (!AppUtil.getDeviceName().equals("apex")) {
                        if (i3 != 37 && i3 != 38 && i3 != 39 && i3 != 40 && i3 != 41 && i3 != 42 && i3 != 44 && i3 != 45 && i3 != 46 && i3 != 47 && i3 != 48 && i3 != 49 && i3 != 50 && i3 != 51 && i3 != 27 && i3 != 28 && i3 != 35 && i3 != 36) {
                            // The two conditions exclude each other, so a button is added at most
                            // once.
                            if (!AppUtil.getDeviceName().equals("wee")) {
                                this.overlay.addView(button);
                            }
                            if (AppUtil.getDeviceName().equals("wee") && i3 != 18 && i3 != 19 && i3 != 20 && i3 != 15) {
                                this.overlay.addView(button);
                            }
                        }
                    } else {
                        this.overlay.addView(button);
                    }
                }
            }
        }
    }

    public void toggleVisibility() {
        // Any state other than GONE, INVISIBLE included, counts as shown and gets hidden.
        if (this.overlay.getVisibility() == 8) {
            FloatingState.overlayShown = true;
            show();
        } else {
            FloatingState.overlayShown = false;
            hide();
        }
    }

    public void show() {
        TVRelativeLayout layout = this.overlay;
        if (layout != null) {
            layout.setVisibility(0);
        }
    }

    public void hide() {
        TVRelativeLayout layout = this.overlay;
        if (layout != null) {
            layout.setVisibility(8);
        }
    }

    /**
     * Only the first call acts. Later calls find overlay null and do nothing.
     */
    public void destroy() {
        if (this.overlay != null) {
            this.overlay.setVisibility(8);
            this.windowManager.removeView(this.overlay);
            this.windowManager = null;
            this.overlay = null;
        }
    }
}
