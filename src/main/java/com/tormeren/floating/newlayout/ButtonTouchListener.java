/*
 * Drives drag-and-drop editing of FloatButton key views on the KeySettingPanel, through fields it
 * shares with the panel: scaledView, touch start and offset, removalMode and edited. DOWN enlarges
 * the pressed button and records where the press began. MOVE drags the button and shows crosshair
 * dividers through its centre; it also switches removal mode by testing that centre against the
 * panel's inner and outer recycle rectangles. UP settles the button: it places it, snaps it back,
 * opens its settings on a still tap or recycles it. A tag of 0 marks a placed button, and
 * recycling sets the tag back to the button's page.
 */
package com.tormeren.floating.newlayout;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tormeren.common.AppState;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.layout.LayoutScale;
import com.game.motionelf.Drawables;

class ButtonTouchListener implements View.OnTouchListener {
    final KeySettingPanel owner;

    ButtonTouchListener(KeySettingPanel panel) {
        this.owner = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        FloatButton button = (FloatButton) view;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only one button stays enlarged at a time, so a different button that was scaled
                // before is restored to normal size and loses its scale flag.
                if (!(this.owner.scaledView == null || this.owner.scaledView == button)) {
                    this.owner.scaledView.setScale(false);
                    this.owner.scaledView.setScaleX(1.0f);
                    this.owner.scaledView.setScaleY(1.0f);
                    this.owner.scaledView = null;
                }
                this.owner.scaledView = button;
                this.owner.lastClickTime = System.currentTimeMillis();
                Log.e("mydatatest", "time\uff1a" + this.owner.lastClickTime);

                // While held, a joystick grows to 2x and any other key to 2.5x.
                if (button.getJoystick()) {
                    button.setScaleX(2.0f);
                    button.setScaleY(2.0f);
                } else {
                    button.setScaleX(2.5f);
                    button.setScaleY(2.5f);
                }
                this.owner.touchStartX = motionEvent.getRawX();
                this.owner.touchStartY = motionEvent.getRawY();
                // The offset is the distance from the finger to the view's top-left corner, so a
                // drag keeps the same grip point. For example, a press at raw x 300 on a view at x
                // 260 gives offset 40, and a move to 350 puts the view at 310.
                this.owner.touchOffsetX = motionEvent.getRawX() - view.getX();
                this.owner.touchOffsetY = motionEvent.getRawY() - view.getY();
                // The dividers pass through the button centre: the top-left corner plus half the
                // view's size.
                this.owner.divider.setY((motionEvent.getRawY() - this.owner.touchOffsetY) + view.getHeight() / 2);
                this.owner.verticalDivider.setX((motionEvent.getRawX() - this.owner.touchOffsetX) + view.getWidth() / 2);
                break;
            case MotionEvent.ACTION_UP:
                this.owner.divider.setVisibility(View.INVISIBLE);
                this.owner.verticalDivider.setVisibility(View.INVISIBLE);
                // A tap without movement on a placed button opens its settings
                if ((Integer) view.getTag() == 0 && motionEvent.getRawX() - this.owner.touchStartX == 0.0f && motionEvent.getRawY() - this.owner.touchStartY == 0.0f) {
                    // pendingView is the button that MacroMessageHandler later writes settings
                    // results into. The scale flag is set at the end of every UP and cleared when
                    // another button is pressed, so the first tap only selects a button and a
                    // second still tap on it calls commitKeyEdit. Movement is compared exactly, so
                    // any change in raw coordinates stops the tap from counting.
                    this.owner.pendingView = button;
                    if (button.getScale()) {
                        this.owner.commitKeyEdit(button);
                    }
                }
                if ((Integer) view.getTag() != 0) {
                    // A button with a non-zero tag counts as dragged out only when it moved more
                    // than 20 dp in either axis, for example 40 px at density 2. A shorter drag
                    // snaps it back to x0/y0 at normal size.
                    if (Math.abs(motionEvent.getRawX() - this.owner.touchStartX) > LayoutScale.density * 20.0f || Math.abs(motionEvent.getRawY() - this.owner.touchStartY) > LayoutScale.density * 20.0f) {
                        // Through FloatButton.setTag, a tag of 0 also fades the background to
                        // alpha 150.
                        button.setTag(0);
                        if (button.getJoystick()) {
                            // A newly placed joystick starts with value 64 and its reset flag
                            // cleared.
                            button.value = 64;
                            button.setReset(false);
                        }
                        // Placing a key with code 999 puts the panel into listening mode and shows
                        // configListenView.
                        if (button.keyCode == 999) {
                            this.owner.listening = true;
                            this.owner.configListenView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        button.setX(button.getX0());
                        button.setY(button.getY0());
                        button.setScaleX(1.0f);
                        button.setScaleY(1.0f);
                    }
                }
                float releaseX = (motionEvent.getRawX() - this.owner.touchOffsetX) + view.getWidth() / 2;
                float releaseY = (motionEvent.getRawY() - this.owner.touchOffsetY) + view.getHeight() / 2;
                // Released over the recycle area
                if (this.owner.removalMode && this.owner.recycleOuterLeft < releaseX && releaseX < this.owner.recycleOuterRight && this.owner.recycleOuterTop < releaseY && releaseY < this.owner.recycleOuterBottom) {
                    // Whether the key code appears in iconIdsAlt decides how it is recycled. In
                    // input mode 1, a key not in that array is removed from rootLayout and
                    // keyViews entirely. Every other case returns the button to its home slot with
                    // its tag, mapping state and flags reset.
                    boolean altIcon = false;
                    for (int i = 0; i < this.owner.iconIdsAlt.length; i++) {
                        if (this.owner.iconIdsAlt[i] == button.keyCode) {
                            altIcon = true;
                        }
                    }
                    if (AppState.inputMode != 1 || altIcon) {
                        button.setX(button.getX0());
                        button.setY(button.getY0());
                        button.setScaleX(1.0f);
                        button.setScaleY(1.0f);
                        button.setTag(button.getPage());
                        button.clearState();
                        button.setReset(true);
                        button.setMacro(false);
                        button.setRemove(false);
                        button.setScale(false);
                        // Removing and re-adding moves the button to the end of rootLayout's
                        // children, so it draws above its siblings. It is hidden again if the menu
                        // is hidden.
                        this.owner.rootLayout.removeView(button);
                        this.owner.rootLayout.addView(button);
                        if (this.owner.menuHidden) {
                            button.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("tormeren", "removeView  kb");
                        this.owner.rootLayout.removeView(button);
                        this.owner.keyViews.remove(button);
                    }
                }
                // After every release the panel controls are restored. With the menu shown, the
                // mapping button and setting menu reappear, the toggle shows minus and the current
                // page is reselected; otherwise the toggle shows plus.
                if (!this.owner.menuHidden) {
                    this.owner.mappingButton.setVisibility(View.VISIBLE);
                    this.owner.settingMenu.setVisibility(View.VISIBLE);
                    this.owner.toggleButton.setBackgroundResource(Drawables.x9_minus);
                    this.owner.selectPage(this.owner.currentPage);
                } else {
                    this.owner.toggleButton.setBackgroundResource(Drawables.x9_plus);
                }
                this.owner.showTip(0);
                button.setScale(true);
                // Removal mode and the enlarged toggle are always reset on release, whether or not
                // the button was recycled.
                this.owner.removalMode = false;
                this.owner.toggleButton.setScaleX(1.0f);
                this.owner.toggleButton.setScaleY(1.0f);
                break;
            case MotionEvent.ACTION_MOVE:
                this.owner.divider.setVisibility(View.VISIBLE);
                this.owner.verticalDivider.setVisibility(View.VISIBLE);
                this.owner.mappingButton.setVisibility(View.GONE);
                this.owner.settingMenu.setVisibility(View.GONE);
                // During a drag the toggle button becomes the recycle target, and its icon and
                // size signal removal mode.
                this.owner.toggleButton.setBackgroundResource(Drawables.x9_recycle);
                this.owner.limitPositionToScreen(view);
                if (this.owner.edited) {
                    this.owner.showTip(2);
                } else {
                    this.owner.showTip(1);
                }
                float screenWidth = FloatingState.screenWidth;
                float screenHeight = FloatingState.screenHeight;
                float targetX = (motionEvent.getRawX() - this.owner.touchOffsetX) + view.getWidth() / 2;
                float targetY = (motionEvent.getRawY() - this.owner.touchOffsetY) + view.getHeight() / 2;
                // The button follows the finger only while its centre stays strictly inside the
                // screen size from FloatingState. A move that would put the centre on or past an
                // edge leaves the button where it was.
                if (0.0f < targetX && targetX < screenWidth && 0.0f < targetY && targetY < screenHeight) {
                    button.setX(motionEvent.getRawX() - this.owner.touchOffsetX);
                    button.setY(motionEvent.getRawY() - this.owner.touchOffsetY);
                    this.owner.divider.setY((motionEvent.getRawY() - this.owner.touchOffsetY) + view.getHeight() / 2);
                    this.owner.verticalDivider.setX((motionEvent.getRawX() - this.owner.touchOffsetX) + view.getWidth() / 2);
                    Log.e("mydatatest", "X:" + motionEvent.getRawX());
                    Log.e("mydatatest", "Y:" + motionEvent.getRawY());
                }
                float centerX = (motionEvent.getRawX() - this.owner.touchOffsetX) + view.getWidth() / 2;
                float centerY = (motionEvent.getRawY() - this.owner.touchOffsetY) + view.getHeight() / 2;
                // Outside the recycle area: leave removal mode
                if (this.owner.recycleOuterLeft >= centerX || centerX >= this.owner.recycleOuterRight || this.owner.recycleOuterTop >= centerY || centerY >= this.owner.recycleOuterBottom) {
                    this.owner.removalMode = false;
                    this.owner.toggleButton.setBackgroundResource(Drawables.x9_recycle);
                    this.owner.toggleButton.setScaleX(1.0f);
                    this.owner.toggleButton.setScaleY(1.0f);
                    // Clearing the remove flag drops the red tint, unless the button is a macro,
                    // which stays green.
                    button.setRemove(false);
                    if (this.owner.edited) {
                        this.owner.showTip(2);
                    } else {
                        this.owner.showTip(1);
                    }
                } else if (this.owner.removalMode || (this.owner.recycleInnerLeft < centerX && centerX < this.owner.recycleInnerRight && this.owner.recycleInnerTop < centerY && centerY < this.owner.recycleInnerBottom)) {
                    // Removal mode starts in the inner area and lasts within the outer one
                    this.owner.removalMode = true;
                    this.owner.toggleButton.setBackgroundResource(Drawables.x9_recycle_active);
                    this.owner.toggleButton.setScaleX(2.0f);
                    this.owner.toggleButton.setScaleY(2.0f);
                    // Setting the remove flag tints the background red, or green if the button is
                    // a macro.
                    button.setRemove(true);
                    this.owner.showTip(3);
                }
                break;
        }
        return false;
    }
}
