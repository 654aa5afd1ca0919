package com.tormeren.floating.newlayout;

import android.view.View;
import android.widget.TextView;

/**
 * The add / delete button of a key slot: with no key, arms capture of the next reported key for
 * this slot (onDataReceived fills it); with one, deletes it. Slots 1 and 2 are key mappings, slot
 * 3 the key binding.
 */
class KeyButton1ClickListener implements View.OnClickListener {
    final FloatingSettingsView owner;
    final TextView keyValue;
    final TextView keyButton;
    final int slot;

    KeyButton1ClickListener(FloatingSettingsView owner, TextView keyValue, TextView keyButton) {
        this(owner, keyValue, keyButton, 1);
    }

    KeyButton1ClickListener(FloatingSettingsView owner, TextView keyValue, TextView keyButton, int slot) {
        this.owner = owner;
        this.keyValue = keyValue;
        this.keyButton = keyButton;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        if (keyValue.getVisibility() == View.VISIBLE) {
            keyValue.setVisibility(View.GONE);
            keyButton.setText("添加");
            if (slot == 3) {
                owner.config.keyBinding = null;
            } else {
                owner.keyMap.remove(slot);
            }
        } else {
            owner.pendingKeySlot = slot;
            owner.waitingForKey = true;
            owner.waitClickLayout.setVisibility(View.VISIBLE);
        }
    }
}
