package com.tormeren.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.game.motionelf.R;
import com.game.motionelf.activity.ActivityStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherOpensHomeOnTabA() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Activity_Home.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FragmentA);
        assertEquals(Color.parseColor("#FF8000"), ((TextView) home.findViewById(R.id.text_a)).getCurrentTextColor());
    }
}
