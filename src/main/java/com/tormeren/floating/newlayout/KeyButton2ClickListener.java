package com.tormeren.floating.newlayout;

import android.widget.TextView;

/** The add / delete button of key slot 2. */
class KeyButton2ClickListener extends KeyButton1ClickListener {
    KeyButton2ClickListener(FloatingSettingsView owner, TextView keyValue, TextView keyButton) {
        super(owner, keyValue, keyButton, 2);
    }
}
