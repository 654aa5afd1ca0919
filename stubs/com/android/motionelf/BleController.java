/*
 * Stand-in for the BLE gamepad and its connection. A connection, loss or report handed to it goes
 * to the service's bleHandler (1 connected with the name, 0 disconnected, 2 the report's bytes);
 * what the service tells it is recorded in calls.
 */
package com.android.motionelf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleController {
    /** What the service told the gamepad, in order, e.g. "setGameMode true" (BleStartTask calls from its thread). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final FloatingWindow service;

    public BleController(FloatingWindow service) {
        this.service = service;
    }

    public void connected(String name) {
        service.bleHandler.obtainMessage(1, name).sendToTarget();
    }

    public void disconnected() {
        service.bleHandler.sendEmptyMessage(0);
    }

    public void report(byte[] data) {
        service.bleHandler.obtainMessage(2, data).sendToTarget();
    }

    public void setGameMode(boolean on) {
        calls.add("setGameMode " + on);
    }

    public void resetConnection() {
        calls.add("resetConnection");
    }

    public void reconnect() {
        calls.add("reconnect");
    }

    public void destroy() {
        calls.add("destroy");
    }

    public void unregister() {
        calls.add("unregister");
    }
}
