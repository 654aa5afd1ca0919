/*
 * Robolectric tests drive the FloatingWindow service three ways: through start commands, through
 * broadcast events and by calling its methods directly. They then check what it produced: the
 * service intents it started (drained by started and startedTypes), the broadcasts it sent, its
 * foreground notification text, and the calls recorded on its driver and BLE controller objects.
 * The @Before method resets the static flags in DeviceState and AppState so that one test's values
 * do not carry into the next. Most steps end with idle() so that work posted to the main looper
 * runs before the assertions.
 */
package com.android.motionelf;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.motionelf.R;
import com.game.motionelf.activity.ActivityStart;
import com.game.motionelf.activity.Activity_MyDialog;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.floating.FloatingState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void gamepadSupported() {
        // Declares Bluetooth LE support on the shadow package manager before any service is built,
        // then clears the shared static state that the tests assert on.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        DeviceState.connected = 0;
        DeviceState.isX9 = false;
        AppState.currentPackage = "";
        AppState.lastPackage = "";
        AppState.bleReconnected = false;
    }

    private static void idle() {
        // Runs only the main-looper tasks that are due now. Delayed posts stay queued until the
        // clock is advanced, as the comminitfailed check does with idleMainLooper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FloatingWindow service() {
        // After create, idle() lets the startup posts run and started() drains the intents they
        // sent. Each test therefore begins with an empty queue; otherwise the types 6 and 2 seen
        // in the launcher test would show up in its first startedTypes.
        FloatingWindow service = Robolectric.buildService(FloatingWindow.class).create().get();
        idle();
        started();
        return service;
    }

    private static void command(FloatingWindow service, String... extras) {
        // Extras are name/value string pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the missing value. onStartCommand is called directly with startId 1, so no real start
        // request goes through the shadow.
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        service.onStartCommand(intent, 0, 1);
    }

    private void event(String action, Object... extras) {
        // Builds the event broadcast the service listens for. Each value is put by its runtime
        // type: Integer and Boolean keep theirs, and any other value is cast to String, which
        // throws for other types.
        Intent intent = new Intent("tormeren_floating_service_event").putExtra("action", action);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        app.sendBroadcast(intent);
        idle();
    }

    /** The intents sent to services since the last call. */
    private List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // Each getNextStartedService call consumes one intent, so a second started() call returns
        // only the intents sent since the first.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            all.add(i);
        }
        return all;
    }

    private List<Integer> startedTypes() {
        List<Integer> types = new ArrayList<>();
        for (Intent i : started()) {
            // Also checks that every started intent targets the floating service class; an intent
            // without a "type" extra is recorded as -1.
            assertEquals(com.tormeren.floating.FloatingWindow.class.getName(), i.getComponent().getClassName());
            types.add(i.getIntExtra("type", -1));
        }
        return types;
    }

    private static String notificationText(FloatingWindow service) {
        return shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT);
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Throws IndexOutOfBoundsException if nothing has been broadcast yet.
        return sent.get(sent.size() - 1);
    }

    private int count(String action) {
        int n = 0;
        // Iterates over a copy because the key-test task broadcasts from its own thread while the
        // list is read.
        for (Intent i : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            n += action.equals(i.getStringExtra("action")) ? 1 : 0;
        }
        return n;
    }

    private static void waitForStart(BleController ble) throws InterruptedException {
        // Polls for at most 100 × 10 ms, about one second, until the controller's background start
        // records "reconnect". It does not fail on timeout. It then clears the calls so that later
        // assertions see only their own calls.
        for (int i = 0; i < 100 && !ble.calls.contains("reconnect"); i++) {
            Thread.sleep(10);
        }
        ble.calls.clear();
    }

    @Test
    public void launcherStartsTheServiceInTheForeground() {
        Robolectric.buildActivity(ActivityStart.class).setup();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(FloatingWindow.class.getName(), intent.getComponent().getClassName());

        FloatingWindow service = Robolectric.buildService(FloatingWindow.class, intent).create().startCommand(0, 1).get();
        idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("示例按键映射服务：【手柄未连接】", notificationText(service));
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(ActivityStart.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The driver reported itself present; the overlay and the status went to the floating service.
        assertEquals(1, DeviceState.driver);
        // The start sent two floating-service intents: type 6 first, then type 2.
        assertEquals(asList(6, 2), startedTypes());
    }

    @Test
    public void eachStartServiceActionDoesItsPart() throws Exception {
        FloatingWindow service = service();
        KeyMapping driver = service.keyMapping;
        // x and y arrive as strings and reach the driver parsed: "0.5" and "0.25" become
        // InsertEvent 0.5 0.25.
        command(service, "action", "inject", "x", "0.5", "y", "0.25");
        command(service, "action", "rotate", "orientation", "3");
        assertEquals(asList("InsertEvent 0.5 0.25", "SocketWriteSetTSRotation 3"), driver.calls);

        // startKeyMapping makes a driver only when none (HomeTest starts one after a loss).
        command(service, "action", "startKeyMapping");
        idle();
        assertSame(driver, service.keyMapping);

        command(service, "action", "inputevent");
        assertEquals("mi_usb_security_err", lastBroadcast().getStringExtra("action"));

        command(service, "action", "comminitfailed");
        // The failure dialog is posted with a 1000 ms delay. At 999 ms no activity has started,
        // and one more millisecond brings it.
        ShadowLooper.idleMainLooper(999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        Activity_MyDialog shown = Robolectric.buildActivity(Activity_MyDialog.class, dialog).setup().get();
        assertEquals("映射服务启动失败", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        TextView button = (TextView) shown.findViewById(R.id.btn_cancel);
        assertEquals("确定", button.getText().toString());
        button.performClick();
        assertTrue(shown.isFinishing());

        BleController ble = service.bleController;
        waitForStart(ble);
        // A "ble" extra of "remote0" sets AppState.bleReconnected and makes the controller
        // reconnect.
        command(service, "ble", "remote0");
        assertTrue(AppState.bleReconnected);
        assertEquals(asList("reconnect"), ble.calls);
    }

    @Test
    public void injectWithABadXLogsAndInjectsNothing() {
        FloatingWindow service = service();
        command(service, "action", "inject", "x", "left", "y", "0.25");
        assertTrue(service.keyMapping.calls.isEmpty());
        // A non-numeric x is rejected before the driver is called, and the message is logged under
        // the empty tag.
        assertEquals("examplepad insert param error!", ShadowLog.getLogsForTag("").get(0).msg);
    }

    @Test
    public void driverAndGamepadEventsReachTheScreensAndTheFloatingService() throws Exception {
        FloatingWindow service = service();
        BleController ble = service.bleController;
        waitForStart(ble);

        // Driver key 6 and key 14 with sub-type 0 start the floating service with types 1 and 5,
        // in that order.
        service.keyMapping.keyEvent(6, 0);
        service.keyMapping.keyEvent(14, 0);
        idle();
        assertEquals(asList(1, 5), startedTypes());

        AppUtil.startKeyTest();
        idle();
        assertTrue(service.bleTesting);
        service.keyMapping.keyEvent(7, 0);
        idle();
        // The key-test task sends its frames from its own thread: look for the key event among them.
        Intent keyEvent = null;
        for (Intent i : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            keyEvent = "km_key_event".equals(i.getStringExtra("action")) ? i : keyEvent;
        }
        assertEquals(7, keyEvent.getIntExtra("extra", 0));
        AppUtil.stopKeyTest();
        idle();
        assertFalse(service.testing);
        assertFalse(service.bleTesting);

        // A connection sends two intents: type 7 naming the device, then a status intent with
        // connect 1, the name and x9 1.
        ble.connected("Pad");
        idle();
        List<Intent> sent = started();
        assertEquals(7, sent.get(0).getIntExtra("type", -1));
        assertEquals("Pad", sent.get(0).getStringExtra("device"));
        assertEquals(1, sent.get(1).getIntExtra("connect", 0));
        assertEquals("Pad", sent.get(1).getStringExtra("name"));
        assertEquals(1, sent.get(1).getIntExtra("x9", 0));
        assertEquals("示例按键映射服务：【手柄已连接】", notificationText(service));
        // Raw report bytes are re-broadcast unchanged as ble_row_data.
        ble.report(new byte[] {1, 2});
        idle();
        assertEquals("ble_row_data", lastBroadcast().getStringExtra("action"));
        assertArrayEquals(new byte[] {1, 2}, lastBroadcast().getByteArrayExtra("extra"));
        ble.disconnected();
        idle();
        sent = started();
        // After a disconnect the status intent carries connect 0 and x9 -1, and the notification
        // returns to the not-connected text.
        assertEquals(0, sent.get(1).getIntExtra("connect", 1));
        assertEquals(-1, sent.get(1).getIntExtra("x9", 0));
        assertEquals("示例按键映射服务：【手柄未连接】", notificationText(service));

        // Modes 1 and 2 both turn forceUart on and mode 0 turns it off; each of the three events
        // resets the BLE connection once.
        event("force_uart", "mode", 1);
        assertTrue(DeviceState.forceUart);
        event("force_uart", "mode", 2);
        assertTrue(DeviceState.forceUart);
        event("force_uart", "mode", 0);
        assertFalse(DeviceState.forceUart);
        assertEquals(asList("resetConnection", "resetConnection", "resetConnection"), ble.calls);
    }

    private static CfgEntity profile(String name) {
        CfgEntity profile = new CfgEntity();
        profile.name = name;
        return profile;
    }

    @Test
    public void aGameSwitchAppliesItsProfileAndSettingWindowsPauseIt() throws Exception {
        FloatingWindow service = service();
        BleController ble = service.bleController;
        waitForStart(ble);
        ble.connected("Pad");
        // The game's config file is written before the package event, so the service finds the
        // "race" set when the game comes to the top.
        Files.writeString(new File(CfgFileManager.getConfigPath("com.example.game")).toPath(),
                "{\"padProfiles\":[{\"name\":\"race\"}]}");
        event("package", "pkg", "com.example.game", "top", true);
        assertEquals("update_floating", lastBroadcast().getStringExtra("action"));
        assertEquals("com.example.game", AppState.currentPackage);
        assertEquals("race", service.keyMapping.profile.name);
        assertTrue(service.gameRunning);

        // State 1 pauses the game: the driver loses its profile and BLE game mode goes false.
        // State 0 restores the same profile and turns game mode back on.
        event("setting", "state", 1);
        assertNull(service.keyMapping.profile);
        assertFalse(service.gameRunning);
        event("setting", "state", 0);
        assertEquals("race", service.keyMapping.profile.name);
        assertEquals(asList("setGameMode true", "setGameMode false", "setGameMode true"), ble.calls);

        // A game with no set at all: the game mode ends and the driver is left without a profile.
        event("package", "pkg", "com.example.none", "top", true);
        assertNull(service.keyMapping.profile);
        assertFalse(service.gameRunning);
        // Without the gamepad no profile is looked up.
        ble.disconnected();
        event("package", "pkg", "com.example.game", "top", true);
        assertNull(service.keyMapping.profile);
    }

    @Test
    public void anAppliedSetComesBeforeTheGamesFile() throws Exception {
        FloatingWindow service = service();
        Files.writeString(new File(CfgFileManager.getConfigPath("com.example.file")).toPath(),
                "{\"padProfiles\":[{\"name\":\"from file\"}]}");
        // The floating service applies a set; its apply_cfg event makes the service take it.
        FloatingState.currentPackage = "com.example.file";
        // The applied set is written through CfgFileManager for the current package and wins over
        // the file's "from file" set once its event has run.
        CfgFileManager.applyCfg(profile("cached"), new Handler(), false);
        idle();
        assertEquals("cached", service.keyMapping.profile.name);
    }

    @Test
    public void handleEventIgnoresSubType2() {
        FloatingWindow service = service();
        // Sub-type 2 is dropped for both key 6 and key 14, so no intent is started.
        service.handleEvent(6, 2);
        service.handleEvent(14, 2);
        assertTrue(started().isEmpty());
    }

    @Test
    public void remoteExitTearsTheServiceDown() {
        FloatingWindow service = service();
        KeyMapping driver = service.keyMapping;
        BleController ble = service.bleController;
        // The exit event does the whole teardown: it sends type 3 and stop_testing, drops the
        // driver after calling its exit, destroys the BLE controller, leaves the foreground, stops
        // the service and kills the process.
        event("exit");
        assertEquals(asList(3), startedTypes());
        assertEquals("stop_testing", lastBroadcast().getStringExtra("action"));
        assertNull(service.keyMapping);
        assertTrue(driver.calls.contains("exit"));
        assertTrue(ble.calls.contains("destroy"));
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void tenUnchangedHeartBeatsReportOneLossAndAChangeResetsTheCount() {
        FloatingWindow service = service();
        AppState.currentPackage = "com.example.game";
        // The first tick of the service was taken at its start: one more takes the first sample.
        beat(service, 9);
        // Changing the counter between batches makes the next tick see a new value, so the
        // unchanged count starts again. The following ten ticks report nothing, and the loss shows
        // within two more ticks as driver 0 and one type-2 start.
        service.keyMapping.mSockHeartBeat++;
        beat(service, 10);
        assertEquals(1, DeviceState.driver);
        assertTrue(started().isEmpty());
        beat(service, 2);
        assertEquals(0, DeviceState.driver);
        assertEquals(asList(2), startedTypes());
        // With the flag forced back to 1 and the counter unchanged, twelve more ticks start
        // nothing, so the loss is reported once.
        DeviceState.driver = 1;
        beat(service, 12);
        assertTrue(started().isEmpty());
    }

    private static void beat(FloatingWindow service, int ticks) {
        for (int i = 0; i < ticks; i++) {
            service.checkHeartBeat();
        }
        idle();
    }

    @Test
    public void syncRotationFlipsTouchesOnlyInLandscape() {
        RuntimeEnvironment.setQualifiers("+land");
        AppState.tsFlip = 0;
        FloatingWindow service = service();
        Display display = ((WindowManager) service.getSystemService("window")).getDefaultDisplay();
        int[] rotations = {2, 3, 0, 1};
        int[] flips = {1, 1, 0, 0};
        // Trace: rotation 2 sets the flip from 0 to 1 and returns false. Rotation 3 keeps 1 and
        // returns true. Rotation 0 sets it to 0 and returns false. Rotation 1 keeps 0 and returns
        // true. So true means the flip did not change.
        boolean[] expected = {false, true, false, true};
        for (int i = 0; i < rotations.length; i++) {
            shadowOf(display).setRotation(rotations[i]);
            assertEquals("rotation " + rotations[i], expected[i], service.syncRotation());
            assertEquals(flips[i], AppState.tsFlip);
        }
        // Only the two changes reach the driver: the unchanged rotations write nothing.
        assertEquals(asList("SocketWriteSetTSFlip true", "SocketWriteSetTSFlip false"), service.keyMapping.calls);

        RuntimeEnvironment.setQualifiers("+port");
        shadowOf(display).setRotation(2);
        // In portrait, rotation 2 leaves the flip at 0; the flip is unchanged, so the call returns
        // true.
        assertTrue(service.syncRotation());
        assertEquals(0, AppState.tsFlip);
    }

    @Test
    public void switchPackageTellsTheFloatingServiceOnce() {
        FloatingWindow service = service();
        // The first switch only broadcasts update_floating with the package and starts no service.
        service.switchPackage("com.example.game");
        idle();
        assertEquals("update_floating", lastBroadcast().getStringExtra("action"));
        assertEquals("com.example.game", lastBroadcast().getStringExtra("pkg"));
        assertTrue(started().isEmpty());

        // With bleReconnected set, the switch also starts type 2 and clears the flag.
        AppState.bleReconnected = true;
        service.switchPackage("com.example.other");
        idle();
        assertEquals("com.example.other", lastBroadcast().getStringExtra("pkg"));
        assertEquals(asList(2), startedTypes());
        assertFalse(AppState.bleReconnected);

        int updates = count("update_floating");
        // Switching to the same package again sends no update_floating. It starts type 0 with
        // startFrom 0 and then type 6.
        service.switchPackage("com.example.other");
        idle();
        assertEquals(updates, count("update_floating"));
        List<Intent> sent = started();
        assertEquals(0, sent.get(0).getIntExtra("type", -1));
        assertEquals(0, sent.get(0).getIntExtra("startFrom", -1));
        assertEquals(6, sent.get(1).getIntExtra("type", -1));
    }

    @Test
    public void setTestingEnabledStartsOneTaskOnly() throws Exception {
        FloatingWindow service = service();
        service.setTestingEnabled(true);
        service.setTestingEnabled(true);
        // Waits up to 100 × 20 ms for the first frame, then 200 ms more to give a second task time
        // to appear. Exactly one frame shows that the second enable started nothing.
        for (int i = 0; i < 100 && count("km_ble_frame") == 0; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        service.setTestingEnabled(false);
        assertEquals(1, count("km_ble_frame"));
    }
}
