package com.android.motionelf;

/** Connects the BLE gamepad, off the main thread. */
class BleStartTask implements Runnable {
    final FloatingWindow owner;

    BleStartTask(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.bleController != null) {
            this.owner.bleController.reconnect();
        }
    }
}
