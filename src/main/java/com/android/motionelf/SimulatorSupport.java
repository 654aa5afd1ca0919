package com.android.motionelf;

/** Made when the service runs on an emulator; nothing there needs more than the service itself. */
class SimulatorSupport {
    SimulatorSupport(FloatingWindow owner) {
    }
}
