package com.tormeren.floating;

/**
 * State of the floating service shared with the editor and the overlay: the game in front, the
 * config applied for it, the screen size and the overlay's visibility.
 */
public class FloatingState {
    public static String currentPackage = "";
    /** The name (file without ".fdg") of the config applied last; the overlay shows it. */
    public static String configName = "";
    public static boolean overlayShown = true;
    public static int screenWidth = 1280;
    public static int screenHeight = 720;
    /** The item chosen in the state handler's list, shown by dialog 3. */
    public static int selectedItem = 0;

    /** The editor's config was saved and applied: the overlay shows it again. */
    public static void onApplySuccess() {
        overlayShown = true;
    }

    /** Forgets what belonged to the game before (the applied config and the chosen item). */
    public static void reset() {
        configName = "";
        selectedItem = 0;
    }
}
