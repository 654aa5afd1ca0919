/*
 * Runs as a single test: it starts the app's local server, stores its URL in the app settings, and
 * builds the launcher. It then opens the activity the launcher starts and plays the host's role
 * for services. Services are created on the first intent and reused after that, in rounds spaced
 * by main-looper idles and short sleeps. At the end it prints each service's foreground text and
 * the visible texts of the home screen, renders the decor view into a bitmap and stops the server.
 */
package com.game.motionelf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.motionelf.activity.ActivityStart;
import com.tormeren.common.AppContext;
import com.tormeren.common.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import server.VendorServer;

/**
 * The start (README): runs the launcher activity under Robolectric as a user would, with the
 * vendor server stand-in on this machine set as the server, starts the services it asks for,
 * prints what the home screen shows and saves a screenshot to target/home.png. Run it alone: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        VendorServer server = new VendorServer(new File("stubs/data"), 0);
        // The URL must be stored before the launcher is built so that the app reads this server
        // from its settings.
        AppUtil.putString(AppContext.context, AppUtil.SERVER_SETTING, server.url());

        Activity launcher = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> homeClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(homeClass, next).setup().visible().get();
        // The host's part: start each service the app asks for, and let the main thread take
        // the tips that come over the network.
        Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
        // 50 rounds × 100 ms gives services and network replies about five seconds to settle.
        for (int i = 0; i < 50; i++) {
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                String name = intent.getComponent().getClassName();
                // A controller is built once per class name. Later intents for the same class go
                // to that instance through withIntent and startCommand, with the round number as
                // the startId.
                if (!services.containsKey(name)) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                    services.put(name, Robolectric.buildService(type, intent).create());
                }
                services.get(name).withIntent(intent).startCommand(0, i);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        for (ServiceController<? extends Service> service : services.values()) {
            Notification notification = shadowOf(service.get()).getLastForegroundNotification();
            System.out.println("Service " + service.get().getClass().getName() + (notification != null
                    ? " in the foreground: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT) : ""));
        }
        View root = home.getWindow().getDecorView();
        System.out.println("Home screen (" + home.getClass().getSimpleName() + "):");
        print(root);

        // The view is measured and laid out at an exact 720 × 1280 before drawing; the bitmap is
        // the same size, so the whole screen is captured.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        server.stop();
    }

    private static void print(View view) {
        // Skips both INVISIBLE and GONE views together with their whole subtrees. Visible
        // TextViews with non-empty text are printed depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
