/*
 * Tests the home screen and its first tab under Robolectric: launch through the start activity,
 * tab switching across recreation, the four connect and mapping states shown by the status
 * broadcast, tips loaded directly or from a local VendorServer, and the buttons that open other
 * screens. Helpers build the activity, fetch tab A's fragment from the content container, read
 * TextView text, and fake the service's "all" status broadcast. runServices stands in for the
 * host. It starts each service the app asks for and keeps its controller in services, so later
 * intents in the same test reach the same instance.
 */
package com.tormeren.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.motionelf.FloatingWindow;
import com.game.motionelf.R;
import com.game.motionelf.activity.ActivityStart;
import com.mobile.activity.mobile_activity_gamepad_test_mapping;
import com.tormeren.android.tutorial.flymapping.ActivityTutorialFlymapping;
import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.ActivityX5WebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Files written under this folder are what the VendorServer answers with, by relative path, so
     * a test sets server responses by writing files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private VendorServer server;

    /**
     * Runs after every test; tests that never start a server leave the field null, hence the
     * check.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private Activity_Home home() {
        return Robolectric.buildActivity(Activity_Home.class).setup().get();
    }

    private FragmentA fragmentA(Activity_Home home) {
        // Casts whatever fragment the manager reports for R.id.content, so it is only called while
        // tab A's fragment is the one reported.
        return (FragmentA) home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Keyed by service class name, so a second intent for the same service reuses its controller
     * instead of creating another instance.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** The host's part: each service the app asks for is created once and takes each intent sent to it. */
    @SuppressWarnings("unchecked")
    private void runServices() throws Exception {
        // Keeps draining started-service intents until none remain, so intents queued while one is
        // handled are processed in the same call.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                // The unchecked cast assumes every started component names a Service subclass;
                // create() runs only on the first intent for that class.
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, 1);
            // Idling after each start lets broadcasts and posts from the service reach the screen
            // before the next intent.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The pid is always "1"; connect, driver and bond are the values the screen reads to pick its
     * state.
     */
    private static void status(Activity_Home home, int connect, int driver, int bond) {
        Intent intent = new Intent("tormeren_gamepad_service_event");
        intent.putExtra("action", "all");
        intent.putExtra("connect", connect);
        intent.putExtra("driver", driver);
        intent.putExtra("bond", bond);
        intent.putExtra("pid", "1");
        home.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensHomeOnTabA() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // ActivityStart forwards to Activity_Home and finishes, and the forwarded intent is reused
        // below so any extras it carries reach the home screen.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Activity_Home.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, next).setup().get();
        assertTrue(fragmentA(home) != null);
        // The selected tab's label is #FF8000; the other tab's label turns #929292, as the next
        // test checks.
        assertEquals(Color.parseColor("#FF8000"), ((TextView) home.findViewById(R.id.text_a)).getCurrentTextColor());
    }

    @Test
    public void tabsShowTheirFragment() {
        ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class).setup();
        Activity_Home home = controller.get();
        FragmentA a = fragmentA(home);
        // The click commits a fragment transaction that only runs once the looper idles.
        home.findViewById(R.id.linearlayout_b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FragmentB);
        // Tab A's fragment is hidden, not removed, so switching back shows the same instance.
        assertTrue(a.isHidden());
        assertEquals(Color.parseColor("#FF8000"), ((TextView) home.findViewById(R.id.text_b)).getCurrentTextColor());
        assertEquals(Color.parseColor("#929292"), ((TextView) home.findViewById(R.id.text_a)).getCurrentTextColor());

        home.findViewById(R.id.linearlayout_a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isHidden());
        assertEquals(Color.parseColor("#FF8000"), ((TextView) home.findViewById(R.id.text_a)).getCurrentTextColor());

        // Recreated (a rotation): the restored fragments are the tabs' own, none added again.
        home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = home.findViewById(R.id.content);
        assertEquals(2, content.getChildCount());
        home.findViewById(R.id.linearlayout_b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
    }

    @Test
    public void statusBroadcastShowsEachOfTheFourStates() {
        Activity_Home home = home();
        FragmentA a = fragmentA(home);
        View root = a.getView();
        for (int group = 1; group <= 4; group++) {
            // Adds one single-entry tip list per group 1 to 4, so layout_tips holds four children
            // in group order, which the index checks below rely on.
            a.loadTips("[{\"url\":\"u" + group + "\",\"title\":\"t" + group + "\",\"desc\":\"d\"}]", group);
        }
        LinearLayout tips = (LinearLayout) root.findViewById(R.id.layout_tips);
        String[][] expected = {
                {"手柄未连接", "连接手柄", "映射未开启", "开启映射"},
                {"手柄已连接", "按键测试", "映射未开启", "开启映射"},
                {"手柄未连接", "连接手柄", "映射已开启", "映射测试"},
                {"手柄已连接", "按键测试", "映射已开启", "映射测试"}};
        // Each row is connect, driver, bond. Driver 1 and 2 both count as mapping on, and state i
        // shows only the tip at index i; for example, row {1, 2, 1} shows connected, mapping on
        // and the fourth tip.
        int[][] states = {{0, 0, 0}, {1, 0, 1}, {0, 1, 0}, {1, 2, 1}};
        for (int i = 0; i < 4; i++) {
            status(home, states[i][0], states[i][1], states[i][2]);
            assertEquals(expected[i][0], text(root, R.id.connect_text_1));
            assertEquals(expected[i][1], text(root, R.id.connect_gamepad));
            assertEquals(expected[i][2], text(root, R.id.mapping_text_1));
            assertEquals(expected[i][3], text(root, R.id.start_mapping));
            for (int t = 0; t < 4; t++) {
                assertEquals(t == i ? View.VISIBLE : View.GONE, tips.getChildAt(t).getVisibility());
            }
        }
        // A gamepad that is connected but not bonded counts as not connected.
        status(home, 1, 0, 0);
        assertEquals("手柄未连接", text(root, R.id.connect_text_1));
    }

    @Test
    public void tipsComeFromTheServerAndFailuresLeaveTheScreenUsable() throws Exception {
        File data = folder.getRoot();
        new File(data, "api").mkdirs();
        // The JSON keys "1" and "2" are tip groups; the app reads this file from the server's api
        // path.
        Files.writeString(new File(data, "api/android.json").toPath(),
                "{\"1\":[{\"url\":\"http://www.vendor.example/t1\",\"title\":\"T1\",\"desc\":\"D1\"}],"
                        + "\"2\":[{\"url\":\"u2\",\"title\":\"T2\",\"desc\":\"D2\"}]}");
        server = new VendorServer(data, 0);
        // Points the app at the local server before the screen is built, since the tips request is
        // made while it starts.
        AppUtil.putString(AppContext.context, AppUtil.SERVER_SETTING, server.url());
        // Both states at 0 select group 1, so only the first tip is visible.
        AppState.connectState = 0;
        AppState.mappingState = 0;

        Activity_Home home = home();
        LinearLayout tips = (LinearLayout) fragmentA(home).getView().findViewById(R.id.layout_tips);
        // Polls up to 100 rounds of 50 ms (five seconds), idling the main looper so the network
        // response can be delivered; it stops as soon as two tips exist.
        for (int i = 0; i < 100 && tips.getChildCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, tips.getChildCount());
        assertEquals("T1", text(tips.getChildAt(0), R.id.title));
        assertEquals(View.VISIBLE, tips.getChildAt(0).getVisibility());
        assertEquals(View.GONE, tips.getChildAt(1).getVisibility());

        // No answer (404): the error listener takes it and the buttons still work.
        new File(data, "api/android.json").delete();
        // With the file deleted the server answers 404; there is nothing to wait for, so the test
        // spends a fixed second (20 rounds of 50 ms) before checking.
        Activity_Home second = home();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = fragmentA(second).getView();
        assertEquals(0, ((LinearLayout) root.findViewById(R.id.layout_tips)).getChildCount());
        root.findViewById(R.id.connect_gamepad).performClick();
        assertEquals(Activity_Gamepad_Connect.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badTipsJsonKeepsTheTipsAlreadyRead() {
        FragmentA a = fragmentA(home());
        // The entry without a url adds no view. The unparsable text for group 2 neither throws out
        // of loadTips nor removes the view already added, so one child remains.
        a.loadTips("[{\"url\":\"u\",\"title\":\"ok\",\"desc\":\"d\"},{\"title\":\"no url\"}]", 1);
        a.loadTips("not json", 2);
        assertEquals(1, ((LinearLayout) a.getView().findViewById(R.id.layout_tips)).getChildCount());
    }

    @Test
    public void gridCellsAndTipsOpenTheirHelpPage() {
        Activity_Home home = home();
        FragmentA a = fragmentA(home);
        GridView grid = (GridView) a.getView().findViewById(R.id.gridview);
        // Clicks position 2 (id 2) without a view; that cell opens the web activity with a fixed
        // help path and orientation 1.
        grid.performItemClick(null, 2, 2);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityX5WebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.vendor.example/a/u.php?u=1516700772", web.getStringExtra("path"));
        assertEquals(1, web.getIntExtra("orientation", 0));

        a.loadTips("[{\"url\":\"http://www.vendor.example/tip\",\"title\":\"t\",\"desc\":\"d\"}]", 1);
        ((LinearLayout) a.getView().findViewById(R.id.layout_tips)).getChildAt(0).performClick();
        assertEquals("http://www.vendor.example/tip", shadowOf(home).getNextStartedActivity().getStringExtra("path"));

        // Building the web activity from the captured intent checks that the page loads its path
        // extra into the web view, the first child of the content view.
        ActivityX5WebView page = Robolectric.buildActivity(ActivityX5WebView.class, web).setup().get();
        assertEquals("http://www.vendor.example/a/u.php?u=1516700772", ((com.tencent.smtt.sdk.WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getUrl());
    }

    @Test
    public void homeButtonsFollowTheStatus() {
        Activity_Home home = home();
        View root = fragmentA(home).getView();
        ShadowActivity shadow = shadowOf(home);

        status(home, 0, 0, 0);
        root.findViewById(R.id.connect_gamepad).performClick();
        assertEquals(Activity_Gamepad_Connect.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.start_mapping).performClick();
        // With mapping off, start_mapping starts the tutorial for a result from the fragment, so
        // the request code carries the fragment's bits.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(ActivityTutorialFlymapping.class.getName(), forResult.intent.getComponent().getClassName());
        // The support library puts the fragment's index above the low 16 bits.
        assertEquals(302, forResult.requestCode & 0xffff);

        // Connected and mapping on: the same two buttons now open the key test and the mapping
        // test.
        status(home, 1, 1, 1);
        root.findViewById(R.id.connect_gamepad).performClick();
        assertEquals(Activity_Gamepad_Test_Key.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.start_mapping).performClick();
        assertEquals(mobile_activity_gamepad_test_mapping.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        root.findViewById(R.id.back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void startMappingAfterTheDriverIsLostTurnsMappingOnAgain() throws Exception {
        server = new VendorServer(folder.getRoot(), 0);
        AppUtil.putString(AppContext.context, AppUtil.SERVER_SETTING, server.url());
        // Launches the real way, through ActivityStart, so the services the launch requests are
        // queued for runServices.
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, shadowOf(start).getNextStartedActivity()).setup().get();
        View root = fragmentA(home).getView();
        runServices();
        assertEquals("映射已开启", text(root, R.id.mapping_text_1));

        // The driver stops: its heartbeat stands still, and ten ticks of the service later it is lost.
        FloatingWindow service = (FloatingWindow) services.get(FloatingWindow.class.getName()).get();
        service.keyMapping.exit();
        // Advances the fake clock six seconds and runs every delayed post due in that span, which
        // is how the service's ticks run without real waiting.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Delivers any service intents queued while the clock ran, so the screen sees the
        // mapping-off status.
        runServices();
        assertNull(service.keyMapping);
        assertEquals("映射未开启", text(root, R.id.mapping_text_1));

        root.findViewById(R.id.start_mapping).performClick();
        Intent tutorial = shadowOf(home).getNextStartedActivityForResult().intent;
        // The tutorial's own start_mapping button asks for mapping to start; the next runServices
        // delivers that request to the service.
        Robolectric.buildActivity(ActivityTutorialFlymapping.class, tutorial).setup().get()
                .findViewById(R.id.start_mapping).performClick();
        runServices();
        // keyMapping is rebuilt on the same service instance, because runServices reuses the
        // stored controller.
        assertNotNull(service.keyMapping);
        assertEquals("映射已开启", text(root, R.id.mapping_text_1));
    }
}
