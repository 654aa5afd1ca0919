package com.tormeren.floating.newlayout;

/** The question mark of senior row 3. */
class Question3ClickListener extends Question1ClickListener {
    Question3ClickListener(FloatingSettingsView owner) {
        super(owner);
    }

    @Override
    String text() {
        return "绑定按键：按下该键时摇杆才生效，右侧数值为摇杆的推动幅度。";
    }
}
