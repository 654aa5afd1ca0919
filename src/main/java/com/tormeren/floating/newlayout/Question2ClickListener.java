package com.tormeren.floating.newlayout;

/** The question mark of senior row 2. */
class Question2ClickListener extends Question1ClickListener {
    Question2ClickListener(FloatingSettingsView owner) {
        super(owner);
    }

    @Override
    String text() {
        return "关联按键2：按住该键时，摇杆半径变为右侧数值。";
    }
}
