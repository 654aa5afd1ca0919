/*
 * Taps one row of the settings view's mode list from code, so choosing a mode goes through the
 * list's own item-click listener and shows the matching page.
 */
package com.tormeren.floating.newlayout;

class LayoutItemClickTask implements Runnable {
    final FloatingSettingsView owner;
    private final int position;

    LayoutItemClickTask(FloatingSettingsView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        this.owner.listView.performItemClick(this.owner.listView.getAdapter().getView(this.position, null, null), this.position, this.owner.listView.getItemIdAtPosition(this.position));
    }
}
