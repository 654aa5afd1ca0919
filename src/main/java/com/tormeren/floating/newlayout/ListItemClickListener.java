package com.tormeren.floating.newlayout;

import android.view.View;
import android.widget.AdapterView;

/** The mode list of the joystick dialog: row 0 the joystick mode (page 1), row 1 the view mode (page 2). */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final FloatingSettingsView owner;

    ListItemClickListener(FloatingSettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.mode = position;
        owner.showLayout(position + 1);
    }
}
