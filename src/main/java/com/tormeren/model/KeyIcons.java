/*
 * Holds a fixed lookup from the integer key codes used across the app to a display name, a normal
 * and a black drawable id, and an Android key value. The static block fills it once through add,
 * and nothing writes to it after class initialization. The four getters each look a code up in the
 * same SparseArray and fall back to the shared NONE entry, so an unknown code yields "" or 0 and
 * never null. Codes 16, 17 and 43 are not in the table, so getName(16) returns "" just as
 * getName(500) does.
 */
package com.tormeren.model;

import android.util.SparseArray;
import android.view.KeyEvent;

import com.game.motionelf.R;

/**
 * The key table: for each key code of the editor, the dialogs and the key test, its name, icon,
 * black icon (dark on light) and Android key value (0 where a key has none). Codes 0-20 and 37-42
 * are gamepad keys, 21-36 and 44-51 combinations, 100-111 mouse and keyboard keys, 240/241 the
 * sticks and 999 the placeholder that takes the next key received.
 */
public final class KeyIcons {
    /**
     * Keyed by key code. A SparseArray is used because the codes are sparse (0-51, 100-111, 240,
     * 241, 999) and it avoids boxing int keys.
     */
    private static final SparseArray<Key> KEYS = new SparseArray<>();
    /**
     * Shared fallback for codes not in the table. Its zero drawable ids mean no icon, and its
     * empty name means no label.
     */
    private static final Key NONE = new Key("", 0, 0, 0);

    static {
        add(0, "↑", R.drawable.key_0, R.drawable.key_0_black, KeyEvent.KEYCODE_DPAD_UP);
        add(1, "→", R.drawable.key_1, R.drawable.key_1_black, KeyEvent.KEYCODE_DPAD_RIGHT);
        add(2, "↓", R.drawable.key_2, R.drawable.key_2_black, KeyEvent.KEYCODE_DPAD_DOWN);
        add(3, "←", R.drawable.key_3, R.drawable.key_3_black, KeyEvent.KEYCODE_DPAD_LEFT);
        add(4, "A", R.drawable.key_4, R.drawable.key_4_black, KeyEvent.KEYCODE_BUTTON_A);
        add(5, "B", R.drawable.key_5, R.drawable.key_5_black, KeyEvent.KEYCODE_BUTTON_B);
        add(6, "SELECT", R.drawable.key_6, R.drawable.key_6_black, KeyEvent.KEYCODE_BUTTON_SELECT);
        add(7, "X", R.drawable.key_7, R.drawable.key_7_black, KeyEvent.KEYCODE_BUTTON_X);
        add(8, "Y", R.drawable.key_8, R.drawable.key_8_black, KeyEvent.KEYCODE_BUTTON_Y);
        add(9, "START", R.drawable.key_9, R.drawable.key_9_black, KeyEvent.KEYCODE_BUTTON_START);
        add(10, "LB", R.drawable.key_10, R.drawable.key_10_black, KeyEvent.KEYCODE_BUTTON_L1);
        add(11, "RB", R.drawable.key_11, R.drawable.key_11_black, KeyEvent.KEYCODE_BUTTON_R1);
        add(12, "LT", R.drawable.key_12, R.drawable.key_12_black, KeyEvent.KEYCODE_BUTTON_L2);
        add(13, "RT", R.drawable.key_13, R.drawable.key_13_black, KeyEvent.KEYCODE_BUTTON_R2);
        add(14, "L3", R.drawable.key_14, R.drawable.key_14_black, KeyEvent.KEYCODE_BUTTON_THUMBL);
        add(15, "R3", R.drawable.key_15, R.drawable.key_15_black, KeyEvent.KEYCODE_BUTTON_THUMBR);
        add(18, "BACK", R.drawable.key_18, R.drawable.key_18_black, KeyEvent.KEYCODE_BACK);
        add(19, "HOME", R.drawable.key_19, R.drawable.key_19_black, KeyEvent.KEYCODE_BUTTON_MODE);
        add(20, "MENU", R.drawable.key_20, R.drawable.key_20_black, KeyEvent.KEYCODE_MENU);
        // Combination codes carry key value 0, like the mouse, keyboard, stick and placeholder
        // codes below. getKeyValue therefore cannot tell them apart from an unknown code; both
        // return 0.
        add(21, "LB+A", R.drawable.key_21, R.drawable.key_21_black, 0);
        add(22, "LB+B", R.drawable.key_22, R.drawable.key_22_black, 0);
        add(23, "RB+A", R.drawable.key_23, R.drawable.key_23_black, 0);
        add(24, "RB+B", R.drawable.key_24, R.drawable.key_24_black, 0);
        add(25, "LT+A", R.drawable.key_25, R.drawable.key_25_black, 0);
        add(26, "LT+B", R.drawable.key_26, R.drawable.key_26_black, 0);
        add(27, "RT+A", R.drawable.key_27, R.drawable.key_27_black, 0);
        add(28, "RT+B", R.drawable.key_28, R.drawable.key_28_black, 0);
        add(29, "LB+X", R.drawable.key_29, R.drawable.key_29_black, 0);
        add(30, "LB+Y", R.drawable.key_30, R.drawable.key_30_black, 0);
        add(31, "RB+X", R.drawable.key_31, R.drawable.key_31_black, 0);
        add(32, "RB+Y", R.drawable.key_32, R.drawable.key_32_black, 0);
        add(33, "LT+X", R.drawable.key_33, R.drawable.key_33_black, 0);
        add(34, "LT+Y", R.drawable.key_34, R.drawable.key_34_black, 0);
        add(35, "RT+X", R.drawable.key_35, R.drawable.key_35_black, 0);
        add(36, "RT+Y", R.drawable.key_36, R.drawable.key_36_black, 0);
        add(37, "C", R.drawable.key_37, R.drawable.key_37_black, KeyEvent.KEYCODE_BUTTON_C);
        add(38, "Z", R.drawable.key_38, R.drawable.key_38_black, KeyEvent.KEYCODE_BUTTON_Z);
        add(39, "M1", R.drawable.key_39, R.drawable.key_39_black, KeyEvent.KEYCODE_BUTTON_1);
        add(40, "M2", R.drawable.key_40, R.drawable.key_40_black, KeyEvent.KEYCODE_BUTTON_2);
        add(41, "M3", R.drawable.key_41, R.drawable.key_41_black, KeyEvent.KEYCODE_BUTTON_3);
        add(42, "M4", R.drawable.key_42, R.drawable.key_42_black, KeyEvent.KEYCODE_BUTTON_4);
        add(44, "LB+C", R.drawable.key_44, R.drawable.key_44_black, 0);
        add(45, "LB+Z", R.drawable.key_45, R.drawable.key_45_black, 0);
        add(46, "RB+C", R.drawable.key_46, R.drawable.key_46_black, 0);
        add(47, "RB+Z", R.drawable.key_47, R.drawable.key_47_black, 0);
        add(48, "LT+C", R.drawable.key_48, R.drawable.key_48_black, 0);
        add(49, "LT+Z", R.drawable.key_49, R.drawable.key_49_black, 0);
        add(50, "RT+C", R.drawable.key_50, R.drawable.key_50_black, 0);
        add(51, "RT+Z", R.drawable.key_51, R.drawable.key_51_black, 0);
        add(100, "鼠标左键", R.drawable.key_100, R.drawable.key_100_black, 0);
        add(101, "鼠标右键", R.drawable.key_101, R.drawable.key_101_black, 0);
        add(102, "鼠标中键", R.drawable.key_102, R.drawable.key_102_black, 0);
        add(103, "鼠标前进键", R.drawable.key_103, R.drawable.key_103_black, 0);
        add(104, "鼠标后退键", R.drawable.key_104, R.drawable.key_104_black, 0);
        add(105, "滚轮上", R.drawable.key_105, R.drawable.key_105_black, 0);
        add(106, "滚轮下", R.drawable.key_106, R.drawable.key_106_black, 0);
        add(107, "鼠标移动", R.drawable.key_107, R.drawable.key_107_black, 0);
        add(108, "Shift", R.drawable.key_108, R.drawable.key_108_black, 0);
        add(109, "Ctrl", R.drawable.key_109, R.drawable.key_109_black, 0);
        add(110, "Win", R.drawable.key_110, R.drawable.key_110_black, 0);
        add(111, "Alt", R.drawable.key_111, R.drawable.key_111_black, 0);
        add(240, "左摇杆", R.drawable.key_240, R.drawable.key_240_black, 0);
        add(241, "右摇杆", R.drawable.key_241, R.drawable.key_241_black, 0);
        add(999, "待录入", R.drawable.key_999, R.drawable.key_999_black, 0);
    }

    /**
     * SparseArray.put replaces any earlier entry with the same code, so adding a code twice keeps
     * only the last row.
     */
    private static void add(int code, String name, int icon, int blackIcon, int keyValue) {
        KEYS.put(code, new Key(name, icon, blackIcon, keyValue));
    }

    /** The key's name, "" for a code not in the table. */
    public static String getName(int code) {
        return KEYS.get(code, NONE).name;
    }

    /** The key's icon, 0 (no drawable) for a code not in the table. */
    public static int getIcon(int code) {
        return KEYS.get(code, NONE).icon;
    }

    /**
     * Works like getIcon but returns the dark-on-light variant; unknown codes give 0.
     */
    public static int getBlackIcon(int code) {
        return KEYS.get(code, NONE).blackIcon;
    }

    /**
     * Returns the Android KeyEvent code for the gamepad keys. Combinations, mouse and keyboard
     * keys, the sticks, the placeholder and unknown codes all give 0.
     */
    public static int getKeyValue(int code) {
        return KEYS.get(code, NONE).keyValue;
    }

    /**
     * Immutable row of the table. All four fields are set once in the constructor and read only
     * through the static getters.
     */
    private static final class Key {
        final String name;
        final int icon;
        final int blackIcon;
        final int keyValue;

        Key(String name, int icon, int blackIcon, int keyValue) {
            this.name = name;
            this.icon = icon;
            this.blackIcon = blackIcon;
            this.keyValue = keyValue;
        }
    }
}
