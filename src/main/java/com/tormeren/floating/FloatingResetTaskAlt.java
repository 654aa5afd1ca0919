/*
 * Runnable that resets the owner's position, then its layout, and finally closes its popup.
 */
package com.tormeren.floating;

class FloatingResetTaskAlt implements Runnable {
    final FloatingWindow owner;

    FloatingResetTaskAlt(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.resetPosition();
        this.owner.resetLayout();
        this.owner.closePopup();
    }
}
