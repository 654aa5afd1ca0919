package com.tormeren.floating.newlayout;

import android.view.View;

/** A question mark of the senior settings: shows its explanation in the question box. */
class Question1ClickListener implements View.OnClickListener {
    final FloatingSettingsView owner;

    Question1ClickListener(FloatingSettingsView owner) {
        this.owner = owner;
    }

    String text() {
        return "关联按键1：按住该键时，摇杆半径变为右侧数值。";
    }

    @Override
    public void onClick(View view) {
        owner.questionDesc.setText(text());
        owner.questionLayout.setVisibility(View.VISIBLE);
    }
}
