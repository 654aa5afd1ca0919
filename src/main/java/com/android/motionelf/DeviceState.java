package com.android.motionelf;

/**
 * What the key-mapping service knows of the driver and the gamepad; startFloatingStatus sends it to
 * the floating service.
 */
public class DeviceState {
    /** The driver state; above 0 when the key-mapping driver is present. */
    public static int driver = 0;
    public static boolean forceUart = false;
    public static boolean isX9 = false;
    public static boolean noRoot = false;
    public static int x9Type = 0;
    /** The connected gamepad's name. */
    public static String deviceName = "";
    public static int gamepadVersion = 0;
    public static String mac = "";
    /** 0 gamepad, 1 mouse and keyboard: which profile list of a game's set is applied. */
    public static int peripheralType = 0;
    /** 1 when the gamepad is paired. */
    public static int bonded = 0;
    /** 1 when the gamepad is connected. */
    public static int connected = 0;
    public static int x9etcm = 0;
}
