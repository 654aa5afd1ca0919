package com.tormeren.floating.newlayout;

import android.widget.TextView;

/** The add / delete button of key slot 3. */
class KeyButton3ClickListener extends KeyButton1ClickListener {
    KeyButton3ClickListener(FloatingSettingsView owner, TextView keyValue, TextView keyButton) {
        super(owner, keyValue, keyButton, 3);
    }
}
