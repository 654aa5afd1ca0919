/*
 * Drives the gamepad key test screen under Robolectric by broadcasting raw gamepad reports and
 * checking how its buttons and stick markers respond. report packs values into a ten-byte report.
 * send wraps any byte array in the service-event broadcast and idles the main looper, so the
 * screen's receiver has run before the assertions. pressed compares a button's background colour
 * with the pressed colour. lastServiceAction reads the action of the newest broadcast the
 * application sent, which is how the tests see the screen start and stop the key test.
 */
package com.tormeren.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.game.motionelf.R;
import com.game.motionelf.view.SuperButton;
import com.tormeren.floating.layout.LayoutScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamepadTestKeyTest {
    /**
     * Bytes past the given values stay zero, so report(screen, 115, 140, 30, 128) sends bytes 4 to
     * 9 as zero. Values above 127 wrap through the cast (255 becomes -1). More than ten values
     * would throw ArrayIndexOutOfBoundsException.
     */
    private static void report(Activity_Gamepad_Test_Key screen, int... values) {
        byte[] data = new byte[10];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        send(screen, data);
    }

    /**
     * Robolectric delivers the broadcast on the main looper, so idling it runs the screen's
     * receiver before send returns.
     */
    private static void send(Activity_Gamepad_Test_Key screen, byte[] data) {
        Intent intent = new Intent("tormeren_gamepad_service_event");
        intent.putExtra("action", "ble_row_data");
        intent.putExtra("extra", data);
        screen.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the view's background is a ColorDrawable; a drawable of any other type would make
     * the cast throw.
     */
    private static boolean pressed(Activity_Gamepad_Test_Key screen, int id) {
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor() == SuperButton.COLOR_PRESSED;
    }

    /**
     * Throws if nothing has been broadcast yet, because size() - 1 would be -1.
     */
    private static String lastServiceAction() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getStringExtra("action");
    }

    @Test
    public void reportsLightKeysAndMoveSticksUntilFinish() {
        // setup() runs create, start and resume, and the screen sends its start action during
        // these steps.
        ActivityController<Activity_Gamepad_Test_Key> controller = Robolectric.buildActivity(Activity_Gamepad_Test_Key.class).setup();
        Activity_Gamepad_Test_Key screen = controller.get();
        assertEquals("start_key_test", lastServiceAction());

        // A (bit 0x10 of byte 4) and LT (0x10 of byte 5), left stick pushed right.
        report(screen, 255, 128, 0, 0, 0x10, 0x10);
        assertEquals(true, pressed(screen, R.id.button_a));
        assertEquals(true, pressed(screen, R.id.button_lt));
        assertEquals(false, pressed(screen, R.id.button_b));
        // Byte 0 at 255 puts the left marker at 190 layout units times LayoutScale.scale, so the
        // check holds for any scale factor.
        assertEquals(190 * LayoutScale.scale, screen.findViewById(R.id.button_lj).getX(), 0.01f);

        // The back view tapped twice before the screen is gone.
        screen.findViewById(R.id.back).performClick();
        // The second click still reaches the view because the activity is only finishing, not yet
        // destroyed; the newest broadcast must then be the stop action.
        screen.findViewById(R.id.back).performClick();
        assertEquals("stop_key_test", lastServiceAction());
    }

    @Test
    public void stickMarkersTurnGreenOnlyInTheDeadZoneAndIgnoreZeroAndShortReports() {
        Activity_Gamepad_Test_Key screen = Robolectric.buildActivity(Activity_Gamepad_Test_Key.class).setup().get();
        View left = screen.findViewById(R.id.button_lj);
        View right = screen.findViewById(R.id.button_rj);
        // Left stick at (115, 140) shows the green marker and right stick at (30, 128) shows blue;
        // the next report moves left x to 114 and the left marker turns blue, which puts the
        // zone's lower x edge between 114 and 115.
        report(screen, 115, 140, 30, 128);
        assertEquals(R.drawable.bg_point_green, shadowOf(left.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_point_blue, shadowOf(right.getBackground()).getCreatedFromResId());
        report(screen, 114, 128, 128, 128);
        assertEquals(R.drawable.bg_point_blue, shadowOf(left.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_point_green, shadowOf(right.getBackground()).getCreatedFromResId());

        float x = left.getX();
        // An all-zero report is ignored, so the marker keeps its exact position (zero tolerance).
        report(screen, 0, 0, 0, 0);
        assertEquals(x, left.getX(), 0f);
        // A six-byte array, shorter than the ten bytes report builds, moves nothing, and the right
        // marker keeps the green set by the previous report.
        send(screen, new byte[] {(byte) 200, (byte) 200, 0, 0, 0x10, 0x10});
        assertEquals(x, left.getX(), 0f);
        assertEquals(R.drawable.bg_point_green, shadowOf(right.getBackground()).getCreatedFromResId());
    }
}
