/*
 * Runnable that hides the owner's floating view and then its menu view, skipping the menu when it
 * is null.
 */
package com.tormeren.floating;

class FloatingCloseTask implements Runnable {
    final FloatingWindow owner;

    FloatingCloseTask(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.hideFloating();
        if (this.owner.menuView != null) {
            this.owner.menuView.hide();
        }
    }
}
