/*
 * Opens the gamepad connect screen and clicks each option in turn. The system option starts the
 * first connect tutorial activity. The application option shows its panel, and close hides it with
 * GONE. The simulator and phone options both open the web view activity with a different "path"
 * extra. Back finishes the screen.
 */
package com.tormeren.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.game.motionelf.R;
import com.tormeren.android.tutorial.connect.Activity_Gamepad_Connect_1;
import com.tormeren.floating.ActivityX5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @Test
    public void eachOptionLeadsWhereItSays() {
        Activity_Gamepad_Connect screen = Robolectric.buildActivity(Activity_Gamepad_Connect.class).setup().get();
        View panel = screen.findViewById(R.id.layout_application_connect);

        screen.findViewById(R.id.connect_system).performClick();
        assertEquals(Activity_Gamepad_Connect_1.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.connect_application).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        screen.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        screen.findViewById(R.id.connect_simulator).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityX5WebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.vendor.example/a/u.php?u=RKpjB7iB95W", web.getStringExtra("path"));
        // Same target activity as the simulator option; only the path extra differs.
        screen.findViewById(R.id.connect_phone).performClick();
        assertEquals("http://www.vendor.example/a/u.php?u=ykW6Ax7620r",
                shadowOf(screen).getNextStartedActivity().getStringExtra("path"));

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
