package com.android.motionelf;

/** The driver's connection could not be set up: shows the error dialog. */
class CommInitFailedTask implements Runnable {
    final FloatingWindow owner;

    CommInitFailedTask(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.showErrorDialog();
    }
}
