/*
 * Runnable that resets the owner's position and layout, then closes its popup.
 */
package com.tormeren.floating;

class FloatingResetTask implements Runnable {
    final FloatingWindow owner;

    FloatingResetTask(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.resetPosition();
        this.owner.resetLayout();
        this.owner.closePopup();
    }
}
