package com.tormeren.common;

import android.os.Build;

/**
 * Process-wide state shared by the screens and both services: the gamepad and mapping status that
 * the key-mapping service reports, the game in front, and the screen metrics.
 */
public class AppState {
    /** 1 when a gamepad is connected. */
    public static int connectState = 0;
    /** The driver state; above 0 when key mapping is on. */
    public static int mappingState = 0;
    /** 1 while the key-mapping service runs. */
    public static int serviceState = 0;
    public static boolean gamepadAvailable = false;
    public static String deviceName = "";
    public static int x9Mode = -1;
    public static int dataOn = 0;
    public static String currentPackage = "";
    public static String lastPackage = "";
    public static boolean bleReconnected = false;
    /** 0 gamepad, 1 mouse and keyboard. */
    public static int inputMode = 0;
    public static int deviceMode = 0;
    public static int tsFlip = 0;
    public static int screenWidth = 1280;
    public static int screenHeight = 720;
    public static int densityDpi = 160;
    public static float scale = 1.0f;
    public static float dpScale = 1.0f;

    public static boolean isSimulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /** Derives the input mode from the device mode the service last read. */
    public static void refresh() {
        inputMode = deviceMode == 1 ? 1 : 0;
    }
}
