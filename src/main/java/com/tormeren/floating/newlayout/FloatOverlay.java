/*
 * Shows a full-screen, transparent overlay window of the current profile's key icons above other
 * apps. The constructor adds a TVRelativeLayout through the WindowManager, and refresh then fills
 * it. It loads the profile set named by FloatingState.configName and takes the first pad or mouse
 * profile, depending on AppState.inputMode. It adds a 45 dp FloatButton for each key whose display
 * value is non-zero, scaling the key's fractional coordinates to screen size. toggleVisibility
 * flips visibility and records it in FloatingState.overlayShown. show and hide check for a null
 * overlay, so they do nothing after destroy.
 */
package com.tormeren.floating.newlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.layout.LayoutScale;
import com.tormeren.floating.layout.TVRelativeLayout;
import com.tormeren.config.CfgFileManager;
import com.tormeren.config.ProfileSet;
import com.tormeren.model.KeyEntry;
import com.tormeren.model.KeyIcons;

import java.util.ArrayList;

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
        this.overlay.setBackgroundColor(Color.parseColor("#00000000"));
        // Clicks post an empty message with code 0 to tipHandler.
        this.overlay.setOnClickListener(new OverlayClickListener(this));
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Flags are OR-ed onto the defaults.
        // In the second branch FLAG_NOT_TOUCHABLE means the overlay's click listener gets no
        // touches.
        if (Build.MANUFACTURER.toLowerCase().contains("xiaomi") || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        // Centred, MATCH_PARENT in both directions, transparent pixel format.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        this.windowManager.addView(this.overlay, layoutParams);
    }

    public void refresh() {
        // Clearing all children first means repeated calls rebuild the icons from the saved file
        // instead of adding duplicates.
        this.overlay.removeAllViews();
        ProfileSet config = CfgFileManager.loadProfileSet(FloatingState.configName);
        // If no profile set can be loaded, the overlay stays empty.
        if (config != null) {
            ArrayList<KeyEntry> keys = new ArrayList<>();
            if (AppState.inputMode == 0) {
                keys.addAll(config.padProfiles.get(0).keys);
            } else {
                keys.addAll(config.mouseProfiles.get(0).keys);
            }
            for (int i = 0; i < keys.size(); i++) {
                if (keys.get(i).display != 0) {
                    FloatButton button = new FloatButton(this.context);
                    // Key x and y are fractions of the screen. For example, x 0.25 on a 1920 px
                    // wide screen puts the button's left edge at 480.
                    button.setX(keys.get(i).x * FloatingState.screenWidth);
                    button.setY(keys.get(i).y * FloatingState.screenHeight);
                    button.setBackgroundResource(KeyIcons.getIcon(keys.get(i).keyCode));
                    // The background is set before the tag, so FloatButton.setTag finds a drawable
                    // and fades it to alpha 150. In the reverse order the fade would be skipped.
                    button.setTag(200);
                    // Each button is a 45 dp square, which is 90 px at density 2.
                    button.setLayoutParams(new RelativeLayout.LayoutParams((int) (45.0f * LayoutScale.density), (int) (45.0f * LayoutScale.density)));
                    int keyCode = keys.get(i).keyCode;
                    // Devices other than "apex" skip these key codes; "wee" skips a few more
                    if (!AppUtil.getDeviceName().equals("apex")) {
                        if (keyCode != 37 && keyCode != 38 && keyCode != 39 && keyCode != 40 && keyCode != 41 && keyCode != 42 && keyCode != 44 && keyCode != 45 && keyCode != 46 && keyCode != 47 && keyCode != 48 && keyCode != 49 && keyCode != 50 && keyCode != 51 && keyCode != 27 && keyCode != 28 && keyCode != 35 && keyCode != 36) {
                            // The two inner checks never both pass, so each remaining key is added
                            // once. On most devices it is always added; on the second named device
                            // it is added only when its code is not among four more.
                            if (!AppUtil.getDeviceName().equals("wee")) {
                                this.overlay.addView(button);
                            }
                            if (AppUtil.getDeviceName().equals("wee") && keyCode != 18 && keyCode != 19 && keyCode != 20 && keyCode != 15) {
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
        // A GONE overlay is shown and any other state is hidden, and the flag in FloatingState
        // follows the result.
        if (this.overlay.getVisibility() == View.GONE) {
            FloatingState.overlayShown = true;
            show();
        } else {
            FloatingState.overlayShown = false;
            hide();
        }
    }

    public void show() {
        if (this.overlay != null) {
            this.overlay.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (this.overlay != null) {
            this.overlay.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        if (this.overlay != null) {
            this.overlay.setVisibility(View.GONE);
            // The window is removed before the fields are nulled, and nulling them makes later
            // show, hide and destroy calls do nothing.
            this.windowManager.removeView(this.overlay);
            this.windowManager = null;
            this.overlay = null;
        }
    }
}
