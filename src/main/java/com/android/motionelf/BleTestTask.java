package com.android.motionelf;

/** While BLE testing is on, sends a test frame with the connection state each second. */
class BleTestTask implements Runnable {
    final FloatingWindow owner;

    BleTestTask(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (this.owner.bleTesting) {
            this.owner.sendBleFrame(DeviceState.connected);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
