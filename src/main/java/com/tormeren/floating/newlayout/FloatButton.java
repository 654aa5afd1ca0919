/*
 * A draggable key view for the layout editor that holds one key's mapping settings in public
 * fields and its editing state in private flags. Its background is mutated when set, so colour
 * filters and alpha affect only this view. setMacro and setRemove share one tint rule: green for a
 * macro wins over red for removal. setTag fades the background for tags 0 and 200. clearState
 * resets the mapping fields but leaves keyCode, label, macroId, extraFlag, extraValue, position
 * and flags as they are.
 */
package com.tormeren.floating.newlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tormeren.floating.layout.LayoutScale;
import com.tormeren.model.KeyBinding;
import com.tormeren.model.MacroStep;
import com.game.motionelf.Colors;

import java.util.ArrayList;

public class FloatButton extends View {
    /**
     * x0 and y0 are the home position that a short drag or a recycle returns the button to.
     */
    private int y0;
    private int page;
    private Drawable background;
    private int x0;
    private boolean joystick = false;
    private boolean macro = false;
    private boolean scale = false;
    private boolean remove = false;
    private boolean iconBlack = false;
    /**
     * reset starts true and is cleared once a placement or a settings result gives the button a
     * configuration. Recycling sets it back to true.
     */
    private boolean reset = true;
    /**
     * -1 means no macro number, and onDraw then draws no text.
     */
    private int macroId = -1;
    public int keyCode = 0;
    public String label = "";
    public int mode = 1;
    public int subMode = 0;
    public int enableFlag = 1;
    public int speed = -1;
    public int sensitivity = -1;
    public int direction = -1;
    public int mIndex = -1;
    public int duration = -1;
    public int repeatCount = -1;
    public int delay = -1;
    public int value = -1;
    /**
     * macroLoop defaults to 255, not -1 like the other numeric fields, and clearState restores
     * that value.
     */
    public int macroLoop = 255;
    public String macroName = "";
    public ArrayList<MacroStep> mMacroKeys = new ArrayList<>();
    public int extraFlag = 0;
    public int extraValue = 0;
    public int deadZone = -1;
    public int curve = -1;
    public KeyBinding linkBinding = null;
    public ArrayList linkKeys = new ArrayList<>();
    public ArrayList extraKeys = new ArrayList<>();
    private Context context;

    /**
     * Tint, alpha and tag are left alone here, so callers clear them separately with setMacro,
     * setRemove and setTag.
     */
    public void clearState() {
        this.mode = 1;
        this.subMode = 0;
        this.enableFlag = 1;
        this.speed = -1;
        this.sensitivity = -1;
        this.direction = -1;
        this.mIndex = -1;
        this.duration = -1;
        this.repeatCount = -1;
        this.delay = -1;
        this.value = -1;
        this.deadZone = -1;
        this.curve = -1;
        this.linkBinding = null;
        this.linkKeys.clear();
        this.extraKeys.clear();
        this.macroLoop = 255;
        this.macroName = "";
        this.mMacroKeys.clear();
    }

    public boolean getIconBlack() {
        return this.iconBlack;
    }

    public boolean getJoystick() {
        return this.joystick;
    }

    public boolean getMacro() {
        return this.macro;
    }

    public int getMacroId() {
        return this.macroId;
    }

    public int getPage() {
        return this.page;
    }

    public boolean getReset() {
        return this.reset;
    }

    public boolean getScale() {
        return this.scale;
    }

    public int getX0() {
        return this.x0;
    }

    public int getY0() {
        return this.y0;
    }

    public FloatButton(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The number is centred horizontally with its baseline 2 dp above the bottom edge, so at
        // density 2 and height 90 px the baseline sits at y 86. View draws the background before
        // onDraw, so the text appears over the icon.
        if (this.macroId != -1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(this.context.getResources().getColor(Colors.lib_color_11));
            paint.setTextSize(12.0f * LayoutScale.density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(this.macroId), getWidth() / 2, getHeight() - ((int) (2.0f * LayoutScale.density)), paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setBackground(Drawable drawable) {
        super.setBackground(drawable);
        // mutate gives this view its own drawable state, so tints and alpha changes do not spread
        // to other views that use the same resource.
        this.background = getBackground().mutate();
    }

    public void setIconBlack(boolean iconBlack) {
        this.iconBlack = iconBlack;
    }

    public void setJoystick(boolean joystick) {
        this.joystick = joystick;
    }

    /**
     * The macro flag is checked before the remove flag, so a macro button stays green even while
     * it is marked for removal.
     */
    public void setMacro(boolean macro) {
        this.macro = macro;
        if (this.background != null) {
            if (macro) {
                this.background.setColorFilter(Color.parseColor("#00ff00"), PorterDuff.Mode.SRC_IN);
            } else if (this.remove) {
                this.background.setColorFilter(Color.parseColor("#ff0000"), PorterDuff.Mode.SRC_IN);
            } else {
                this.background.clearColorFilter();
            }
        }
    }

    public void setMacroId(int macroId) {
        this.macroId = macroId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
        if (this.background != null) {
            if (this.macro) {
                this.background.setColorFilter(Color.parseColor("#00ff00"), PorterDuff.Mode.SRC_IN);
            } else if (remove) {
                this.background.setColorFilter(Color.parseColor("#ff0000"), PorterDuff.Mode.SRC_IN);
            } else {
                this.background.clearColorFilter();
            }
        }
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (this.background != null) {
            // Tags must be Integers, because the cast fails on anything else. A tag set before any
            // background skips the alpha update.
            if ((Integer) getTag() == 0) {
                this.background.setAlpha(150);
            } else if ((Integer) getTag() == 200) {
                this.background.setAlpha(150);
            } else {
                // Any other tag clears the tint and restores full opacity, so a recycled button
                // loses its red or green colour.
                this.background.clearColorFilter();
                this.background.setAlpha(255);
            }
        }
    }

    public void setX0(int x0) {
        this.x0 = x0;
    }

    public void setY0(int y0) {
        this.y0 = y0;
    }
}
